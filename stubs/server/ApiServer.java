// Stand-in for the app's backend, which cannot be had: a small in-memory server with the same
// calls, answering {"code", "msg", "data"} (code 0 for success). It prints each verification code
// that it "sends". Start: java server.ApiServer [port] (default 18080).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {

    /**
     * A refused call: its code and message go to the app.
     */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One call's form parameters and session header.
     */
    static class Call {
        final Map<String, String> params;
        final String session;

        Call(Map<String, String> params, String session) {
            this.params = params;
            this.session = session;
        }

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /**
     * An answer sent as it is, without the {"code", "msg", "data"} frame: the face services' own.
     */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    interface Endpoint {
        Object answer(Call call) throws ApiError;
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    final Backend backend;

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(this);
        backend.register(endpoints);
        backend.faceService.register(endpoints);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[server] listening on " + server.baseUrl());
        server.backend().newRedeemCode(7);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Backend backend() {
        return backend;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            for (Map.Entry<?, ?> field : ((Map<?, ?>) GSON.fromJson(body, Map.class)).entrySet()) {
                params.put(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
            }
        } else {
            params.putAll(parse(body));
        }
        if (path.startsWith("/web/")) {
            String page = backend.page(path.substring("/web/".length()), params);
            send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "Not found" : page);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (backend) {
                data = endpoint.answer(new Call(params, exchange.getRequestHeaders().getFirst("session")));
            }
            if (data instanceof Raw) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(((Raw) data).body));
                return;
            }
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
