// Stand-in for the app's backend, which cannot be had: the accounts, sessions, lines, packages,
// orders and codes it keeps in memory, and what each call does with them. Orders are never paid:
// no payment service is reached.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.ApiServer.Endpoint;

public class Backend {

    /**
     * The key that the app decrypts the login's radius (the VPN password) with.
     */
    private static final String RADIUS_SECRET = "L@xc[7Y{<lu+1^K*";

    /**
     * Where the VPN lines point: this machine.
     */
    private static final String VPN_HOST = "127.0.0.1";
    private static final int VPN_PORT = 8388;

    static class User {
        int uid;
        String account;
        String username;
        String password;
        String email = "";
        String radius;
        String inviteCode;
        String referCode;
        long vipTime;
        String realName;
        String idCard;
    }

    static class Order {
        String orderSn;
        int uid;
        String packSn;
        String payType;
        String couponSn;
        int price;
        long created;
        boolean paid;
    }

    private final ApiServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> qrLogins = new HashMap<>();
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    private final List<Map<String, Object>> lineGroups = new ArrayList<>();
    private final List<Map<String, Object>> packages = new ArrayList<>();
    private int nextUid = 10001;

    Backend(ApiServer server) {
        this.server = server;
        lineGroups.add(group("免费线路", line("hk-1", "香港 1", "0"), line("jp-1", "日本 1", "0")));
        lineGroups.add(group("会员线路", line("us-1", "美国 1", "1"), line("sg-1", "新加坡 1", "1")));
        packages.add(pack("month", "月卡", 30, 3000, 2500, "true"));
        packages.add(pack("quarter", "季卡", 90, 8000, 6800, ""));
        packages.add(pack("year", "年卡", 365, 28800, 19800, ""));
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("/api/account/register", this::register);
        endpoints.put("/api/account/login", this::login);
        endpoints.put("/api/account/login_code", this::loginWithCode);
        endpoints.put("/api/account/refresh_session", this::refreshSession);
        endpoints.put("/api/account/send_code", this::sendCode);
        endpoints.put("/api/account/logout", call -> {
            sessions.remove(call.session);
            return null;
        });
        endpoints.put("/api/account/reset_password", this::resetPassword);
        endpoints.put("/api/account/verify_register", call -> {
            checkCode(call.get("account"), call.get("code"));
            return register(call);
        });
        endpoints.put("/api/account/login_qrcode", call -> {
            qrLogins.put(required(call, "qrcode"), user(call).uid);
            return null;
        });
        endpoints.put("/api/user/info", call -> userInfo(user(call)));
        endpoints.put("/api/user/vip_info", call -> expireInfo(user(call)));
        endpoints.put("/api/user/access_token", call -> map("accessToken", token(user(call))));
        endpoints.put("/api/user/push_idcard", call -> {
            User user = user(call);
            user.realName = required(call, "name");
            user.idCard = required(call, "idCard");
            return null;
        });
        endpoints.put("/api/user/share_info", call -> {
            User user = user(call);
            return map("name", "邀请好友", "url", server.baseUrl() + "/web/share.html",
                    "shareUrl", server.baseUrl() + "/web/invite.html?code=" + user.inviteCode);
        });
        endpoints.put("/api/line/list", call -> map("lineList", "1".equals(call.get("page")) ? lineGroups : new ArrayList<>()));
        endpoints.put("/api/line/config", this::lineConfig);
        endpoints.put("/api/app/config", call -> map("paySwtich", 1, "appAayType", 0, "paySwitch", "1",
                "payContent", "如已付款，请稍后在购买记录中查看订单状态"));
        endpoints.put("/api/app/ad", call -> map("title", "会员时长不足，请及时续费"));
        endpoints.put("/api/app/notice", call -> map("title", "关注公众号", "content", "关注公众号，获取最新线路与活动", "url", server.baseUrl() + "/web/notice.html"));
        endpoints.put("/api/app/activity", call -> map("title", "每日活动", "content", "每日登录即可领取加速时长", "url", server.baseUrl() + "/web/activity.html"));
        endpoints.put("/api/pay/packages", call -> map("mPayList", packages));
        endpoints.put("/api/pay/create_order", call -> payOrder(createOrder(call)));
        endpoints.put("/api/pay/create_app_order", call -> map("data", "voucher-" + createOrder(call).orderSn));
        endpoints.put("/api/pay/order", call -> payOrder(order(call)));
        endpoints.put("/api/pay/wechat_sign", call -> payOrder(order(call)));
        endpoints.put("/api/pay/google_notify", call -> {
            order(call);
            throw new ApiError(5, "支付校验失败");
        });
        endpoints.put("/api/pay/exchange", this::exchange);
        endpoints.put("/api/pay/parcel", call -> map("show", order(call).paid ? 1 : 0));
    }

    private Object register(Call call) throws ApiError {
        String account = required(call, "account");
        String password = required(call, "password");
        if (accounts.containsKey(account)) {
            throw new ApiError(5, "账号已存在");
        }
        User user = new User();
        user.uid = nextUid++;
        user.account = account;
        user.username = call.get("username").isEmpty() ? account : call.get("username");
        user.password = password;
        user.radius = randomString(16);
        user.inviteCode = Integer.toString(user.uid, 36).toUpperCase();
        user.referCode = call.get("referCode");
        accounts.put(account, user);
        return loginBean(user);
    }

    private Object login(Call call) throws ApiError {
        User user = accounts.get(call.get("account"));
        if (user == null || !user.password.equals(call.get("password"))) {
            throw new ApiError(3, "账号或密码错误");
        }
        return loginBean(user);
    }

    private Object loginWithCode(Call call) throws ApiError {
        String account = required(call, "account");
        checkCode(account, call.get("code"));
        if (!accounts.containsKey(account)) {
            Map<String, String> params = new HashMap<>(call.params);
            params.put("password", randomString(12));
            register(new Call(params, null));
        }
        return loginBean(accounts.get(account));
    }

    private Object refreshSession(Call call) throws ApiError {
        User user = sessions.remove(call.get("session"));
        if (user == null) {
            throw new ApiError(2, "登录已过期，请重新登录");
        }
        return loginBean(user);
    }

    private Object sendCode(Call call) throws ApiError {
        String account = required(call, "account");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[server] verification code for " + account + ": " + code);
        return null;
    }

    private Object resetPassword(Call call) throws ApiError {
        String account = required(call, "account");
        String password = required(call, "password");
        User user = accounts.get(account);
        if (user == null) {
            throw new ApiError(5, "账号不存在");
        }
        checkCode(account, call.get("code"));
        user.password = password;
        sessions.values().removeIf(u -> u == user);
        return null;
    }

    private Object lineConfig(Call call) throws ApiError {
        User user = user(call);
        Map<String, Object> line = null;
        for (Map<String, Object> group : lineGroups) {
            for (Object item : (List<?>) group.get("lineBeans")) {
                if (((Map<?, ?>) item).get("sn").equals(call.get("sn"))) {
                    line = (Map<String, Object>) item;
                }
            }
        }
        if (line == null) {
            throw new ApiError(5, "线路不存在");
        }
        long left = Math.max(0, user.vipTime - now());
        if ("1".equals(line.get("isVip")) && left == 0) {
            throw new ApiError(1, "该线路仅限会员使用");
        }
        return map("vipDuration", left, "closeVpn", "0", "clientIp", "10.8." + (user.uid / 250 % 250) + "." + (user.uid % 250 + 2),
                "dns", "8.8.8.8", "serverIp", VPN_HOST, "serverPort", String.valueOf(VPN_PORT));
    }

    /**
     * Makes a code worth days of VIP, and prints it as it would be handed out.
     */
    public synchronized String newRedeemCode(int days) {
        String code = randomString(10).toUpperCase();
        redeemCodes.put(code, days);
        System.out.println("[server] redeem code for " + days + " days: " + code);
        return code;
    }

    private Object exchange(Call call) throws ApiError {
        User user = user(call);
        Integer days = redeemCodes.remove(call.get("code").toUpperCase());
        if (days == null) {
            throw new ApiError(5, "兑换码无效或已使用");
        }
        user.vipTime = Math.max(user.vipTime, now()) + days * 86400L;
        return null;
    }

    private Order createOrder(Call call) throws ApiError {
        User user = user(call);
        Map<String, Object> pack = null;
        for (Map<String, Object> candidate : packages) {
            if (candidate.get("sn").equals(call.get("packSn"))) {
                pack = candidate;
            }
        }
        if (pack == null) {
            throw new ApiError(5, "套餐不存在");
        }
        Order order = new Order();
        order.orderSn = "T" + System.currentTimeMillis() + random.nextInt(1000);
        order.uid = user.uid;
        order.packSn = call.get("packSn");
        order.payType = call.get("payType");
        order.couponSn = call.get("couponSn");
        order.price = Integer.parseInt((String) pack.get("payPrice"));
        order.created = now();
        orders.put(order.orderSn, order);
        return order;
    }

    private Order order(Call call) throws ApiError {
        User user = user(call);
        Order order = orders.get(call.get("orderSn"));
        if (order == null || order.uid != user.uid) {
            throw new ApiError(5, "订单不存在");
        }
        return order;
    }

    /**
     * What a payment app needs to start paying the order; nothing here takes the payment.
     */
    private Map<String, Object> payOrder(Order order) {
        String nonce = randomString(16);
        return map("orderId", order.orderSn, "payUrl", server.baseUrl() + "/web/pay.html?order=" + order.orderSn,
                "alipaySign", "out_trade_no=" + order.orderSn + "&total_amount=" + order.price,
                "appid", "wx-app", "partnerid", "partner", "prepayid", "prepay-" + order.orderSn,
                "noncestr", nonce, "timestamp", order.created, "package", "Sign=WXPay", "sign", md5(order.orderSn + nonce));
    }

    private Map<String, Object> userInfo(User user) {
        return map("username", user.username, "email", user.email, "vipTime", user.vipTime, "isCoupon", "0",
                "awardFlag", 0, "awardDay", "", "awardTitle", "");
    }

    private Map<String, Object> expireInfo(User user) {
        boolean vip = user.vipTime > now();
        return map("isActive", vip ? "0" : "1", "jumpTitle", "购买套餐", "jumpUrl", server.baseUrl() + "/web/buy.html",
                "btnShow", "1", "btnName", vip ? "续费" : "开通会员", "btnUrl", server.baseUrl() + "/web/buy.html");
    }

    /**
     * The web pages that the app opens.
     */
    String page(String name, Map<String, String> params) {
        switch (name) {
            case "share.html":
                return html("邀请好友", "每邀请一位好友注册，双方各得1天会员。");
            case "invite.html":
                return html("邀请码", "邀请码：" + params.get("code"));
            case "buy.html":
            case "pay.html":
                return html("购买套餐", "请在应用内选择套餐并支付。");
            case "notice.html":
            case "activity.html":
                return html("公告", "暂无新的公告。");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    private Map<String, Object> loginBean(User user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return map("uid", user.uid, "username", user.username, "sessionId", session, "radius", encrypt(user.radius, RADIUS_SECRET),
                "hasRegDay", "0", "yunqueShow", "0", "awardFlag", 0, "awardDay", "", "awardTitle", "");
    }

    private User user(Call call) throws ApiError {
        User user = sessions.get(call.session);
        if (user == null) {
            throw new ApiError(2, "登录已过期，请重新登录");
        }
        return user;
    }

    private void checkCode(String account, String code) throws ApiError {
        if (code.isEmpty() || !code.equals(codes.get(account))) {
            throw new ApiError(5, "验证码错误");
        }
        codes.remove(account);
    }

    private String token(User user) {
        return md5(user.uid + randomString(16));
    }

    private static String required(Call call, String name) throws ApiError {
        String value = call.get(name).trim();
        if (value.isEmpty()) {
            throw new ApiError(5, "参数不能为空:" + name);
        }
        return value;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> group(String name, Map<?, ?>... lines) {
        List<Map<?, ?>> list = new ArrayList<>();
        for (Map<?, ?> line : lines) {
            list.add(line);
        }
        return map("name", name, "lineBeans", list);
    }

    private static Map<String, Object> line(String sn, String name, String isVip) {
        return map("sn", sn, "name", name, "isVip", isVip);
    }

    private static Map<String, Object> pack(String sn, String name, int days, int price, int payPrice, String isDefault) {
        return map("sn", sn, "name", name, "day", days, "price", String.valueOf(price), "payPrice", String.valueOf(payPrice),
                "mDefault", isDefault, "couponNum", "0", "activityCoupon", "0", "type", "vip_type");
    }

    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * The app's XorCodec scheme: Base64 of the data XORed with an MD5 key, then the key's time and
     * random parts, all in Base64.
     */
    private String encrypt(String data, String secret) {
        String lifeCycleTime = String.valueOf(System.currentTimeMillis() + 2 * 60 * 1000);
        String randomStr = randomString(13);
        String key = md5(lifeCycleTime + randomStr + secret);
        String body = xor(Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)), key);
        String all = body + xor(lifeCycleTime, randomStr) + xor(randomStr, secret);
        return Base64.getEncoder().encodeToString(all.getBytes(StandardCharsets.UTF_8));
    }

    private static String xor(String input, String key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key.charAt(i % key.length()));
        }
        return new String(chars);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
