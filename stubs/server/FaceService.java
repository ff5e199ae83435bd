// Stand-in for the face-verification services that the real-name screen and the face SDK call
// (sign ticket, face id, the SDK's grade config and login), which cannot be had. In memory, with
// the services' own answer formats; the SDK's answers are AES encrypted with the key that it sent,
// which comes RSA encrypted with the public key that the SDK holds. After the login, the live
// settings, the Turing package, the protocol's agreement and the compare, which passes for the
// frames of the login's session and then counts the person as verified.
package server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Raw;

class FaceService {
    private static final String PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgQYVeZUFIusbnUeHNLOG8Klh7OJBXQ5OfhO6B8TRVQw5xvhE39YQUKxDcDdtBxsB9ykpoe0+ZJZNqJqAKUVbmjB3Uj+W/ken1oo9pvajCBhnXd3IPeysS+NmV3eUYIFqkwZhnJ6h1wVhmWZha85f5Gae0kyw7Na5hdZfX3ZynmVXlNicoqvVhGEAXUPsFVBnWZqI3PdFNA9KtpAR7OuiWryx11B5qhhSyTdB+dQXV4QWEUpBef46VS5HF0INNnFbTKc+TmRnYsmqXunVjKplglhvX8GDZJBPUyGNWCLxm/zDs3pcBq2gH3aM+/4vVYwhtRMyGe5pim7jH/D0HrJEKHN4/1hzVjcMJOOCH6CUGXRFCqcS9wcRAucZOIfzz1su7anKUGUdpmB9YKXqvoglnv4TfRBfNFjlIK7J9C5XfMuIiQfq2b3kmeymiHQDnD5MK5FLRKNrjGdH0lPrFq6DDEib4N7badQLPTKoEgOKUGIfBJHXr2D85mIvdBdhtA9IaXBMr2yqXgwxV7mcnCQtPel8CofQi4+CWfQe7BvOZbItovdmS4YzY1Ekm7CKEA1SorUE82MeFslM8VBvRhn6Dh9cWNojvVAwFHyT5CFqXiC1XuNL8ROYKYcpsrRKRINt7UMkzEgTl1aEmeDKRfVJhb9BpWX8/u4yiEyQn1uD3Y+m1f66PLq+PCdZfkXPpED36hw8G13SUfqFrKuKPVmzwHIuJ49o3djjDXJoB9UUjM3PBqdPcl1vg3e/othLUiO2DMtsnrnMk8nBrg2B+5a6klbuvKU9H/yeSu9";

    static class Face {
        String faceId;
        String orderNo;
        String appId;
        String userId;
        String sign;
        String name;
        String idNo;
        String csrfToken;
        boolean agreed;
        boolean verified;
        Integer uid;
    }

    private final Backend backend;
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, Face> faces = new HashMap<>();
    /** The app's user id of each ticket's call, to the uid of the account whose access token it brought. */
    private final Map<String, Integer> owners = new HashMap<>();

    FaceService(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("/api/oauth2/api_ticket", call -> {
            Integer owner = backend.accessTokenOwner(call.get("access_token"));
            if (owner == null) {
                return answer("400101", "access_token 无效");
            }
            owners.put(call.get("user_id"), owner);
            String ticket = backend.randomString(32);
            tickets.put(call.get("app_id"), ticket);
            return answer("0", "成功", "ticket", ticket);
        });
        endpoints.put("/api/server/getfaceid", this::getFaceId);
        endpoints.put("/kyc/WbGradeInfo.json", call -> new Raw(Backend.map("outOfTime", "20000", "turingTime", "3000",
                "recordTime", "1500", "authBackVisibleTime", "3000", "verifyBackVisibleTime", "4000", "isDetectCloseEye", "1",
                "recordList", Arrays.asList("ZUK Z2131", "Lenovo X3c70"), "androidUseHighPixelNew", "true", "androidHighPixelThreshold", 23)));
        endpoints.put("/api/idap/v2/ssoLoginEn", this::login);
        endpoints.put("/api/server/getActiveCompareType", call -> encrypted(call, face -> Backend.map("code", "0", "msg", "成功",
                "activeType", "1", "colorData", "#FF0000,#00FF00,#0000FF")));
        endpoints.put("/api/server/getGradeFaceCompareResult", call -> encrypted(call, face -> compare(face, call)));
        endpoints.put("/api/server/sendTuringPackage", call -> encrypted(call, face -> Backend.map("code", "0", "msg", "成功")));
        endpoints.put("/api/server/authUpload", call -> encrypted(call, face -> {
            face.agreed = true;
            return Backend.map("code", "0", "msg", "成功");
        }));
    }

    /**
     * Whether a face verification of this person passed for the account with this uid.
     */
    boolean isVerified(int uid, String name, String idNo) {
        for (Face face : faces.values()) {
            if (face.verified && Integer.valueOf(uid).equals(face.uid) && face.name.equals(name) && face.idNo.equals(idNo)) {
                return true;
            }
        }
        return false;
    }

    interface SessionAnswer {
        Map<String, Object> answer(Face face);
    }

    /**
     * A call of a session that the login opened: its answer, encrypted with the call's key when
     * it sent one. An unknown face id or a token that is not the session's gets the error.
     */
    private Raw encrypted(Call call, SessionAnswer answer) {
        Face face = faces.get(call.get("faceId"));
        Map<String, Object> result;
        if (face == null) {
            result = Backend.map("code", "66660002", "msg", "faceId 不存在");
        } else if (face.csrfToken == null || !face.csrfToken.equals(call.get("csrfToken"))) {
            result = Backend.map("code", "66660003", "msg", "会话无效，请重新登录");
        } else {
            result = answer.answer(face);
        }
        if (call.get("enAESKey").isEmpty()) {
            return answer(String.valueOf(result.get("code")), String.valueOf(result.get("msg")));
        }
        try {
            return answer("0", "成功", "enMsg", encrypt(ApiServer.GSON.toJson(result), aesKey(call)));
        } catch (Exception e) {
            return answer("66660011", "密钥解密失败");
        }
    }

    /**
     * Passes when the call brings frames of the size it names; then the person counts as verified.
     */
    private Map<String, Object> compare(Face face, Call call) {
        String[] size = call.get("frameSize").split("x");
        String frames = call.get("frames");
        if (frames.isEmpty() || size.length != 2) {
            return Backend.map("code", "66660015", "msg", "未收到视频帧;请重新验证", "retry", "1");
        }
        int length = Integer.parseInt(size[0]) * Integer.parseInt(size[1]) * 3 / 2;
        for (String frame : frames.split(",")) {
            if (Base64.getDecoder().decode(frame).length != length) {
                return Backend.map("code", "66660016", "msg", "视频帧无效;请重新验证", "retry", "1");
            }
        }
        // Any frames of the right length count as verified here. No face is judged, unlike the
        // real service, which decides from the face itself.
        face.verified = true;
        return Backend.map("code", "0", "msg", "成功", "retry", "0", "sign", sign(face.faceId, face.orderNo, face.csrfToken),
                "liveRate", "99", "similarity", "95.0", "riskInfo", Backend.map("deviceInfoLevel", "1", "riskInfoLevel", "1"));
    }

    private static String aesKey(Call call) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        return new String(rsa.doFinal(Base64.getDecoder().decode(call.get("enAESKey"))), StandardCharsets.UTF_8);
    }

    private Raw getFaceId(Call call) {
        for (String name : new String[]{"orderNo", "webankAppId", "version", "userId", "sign", "name", "idNo"}) {
            if (call.get(name).isEmpty()) {
                return answer("400103", name + " 为空");
            }
        }
        if (!tickets.containsKey(call.get("webankAppId"))) {
            return answer("400104", "签名票据不存在");
        }
        Face face = new Face();
        face.faceId = "tx0" + backend.randomString(29);
        face.orderNo = call.get("orderNo");
        face.appId = call.get("webankAppId");
        face.userId = call.get("userId");
        face.uid = owners.get(face.userId);
        face.sign = call.get("sign");
        face.name = call.get("name");
        face.idNo = call.get("idNo");
        faces.put(face.faceId, face);
        return answer("0", "请求成功", "result", Backend.map("faceId", face.faceId, "orderNo", face.orderNo));
    }

    private Raw login(Call call) {
        Face face = faces.get(call.get("faceId"));
        if (face == null || !face.orderNo.equals(call.get("orderNo")) || !face.appId.equals(call.get("app_id"))) {
            return answer("66660002", "faceId 不存在");
        }
        String expected = sign(call.get("app_id"), call.get("user_id"), call.get("nonce"), tickets.get(face.appId));
        if (!expected.equals(call.get("sign")) || !face.sign.equals(call.get("sign"))) {
            return answer("66660004", "签名校验失败");
        }
        String key;
        try {
            key = aesKey(call);
        } catch (Exception e) {
            return answer("66660011", "密钥解密失败");
        }
        face.csrfToken = backend.randomString(32);
        Map<String, Object> result = Backend.map("code", "0", "msg", "成功", "protocolCorpName", "turtle",
                "authProtocolVersion", "1", "needLogReport", "0", "needAuth", "1", "popupWarnSwitch", "0",
                "gradeCompareType", "grade", "optimalGradeType", backend.setting("faceLiveType"), "colorData", "#FF0000,#00FF00,#0000FF", "csrfToken", face.csrfToken);
        return answer("0", "成功", "enMsg", encrypt(ApiServer.GSON.toJson(result), key));
    }

    static String sign(String... values) {
        String[] sorted = values.clone();
        Arrays.sort(sorted);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String json, String key) {
        try {
            byte[] iv = backend.randomString(16).getBytes(StandardCharsets.UTF_8);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] data = aes.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + data.length);
            System.arraycopy(data, 0, out, 16, data.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Raw answer(String code, String msg, Object... more) {
        Map<String, Object> body = Backend.map("code", code, "msg", msg);
        body.putAll(Backend.map(more));
        return new Raw(body);
    }
}
