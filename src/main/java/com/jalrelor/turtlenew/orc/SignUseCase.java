package com.jalrelor.turtlenew.orc;

import com.jalrelor.turtlenew.module.account.activity.RealNameAuthActivity;
import com.webank.mbank.pinning.HttpCall;
import com.webank.mbank.pinning.HttpClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Makes the sign of a face verification: fetches the SIGN ticket with the app's access token, then
 * hashes (SHA-1, hex) the app id, the user id, the nonce and the ticket, sorted. The sign or the
 * failure goes to the AppHandler.
 */
public class SignUseCase {
    private static final String TICKET_URL = "https://miniprogram-kyc.tencentcloudapi.com/api/oauth2/api_ticket";

    private final AppHandler handler;

    public SignUseCase(AppHandler handler) {
        this.handler = handler;
    }

    /**
     * Returns at once. The sign or the failure arrives later through the handler.
     */
    public void execute(String mode, String appId, String userId, String nonce) {
        // The access token is read from RealNameAuthActivity at call time, so it must be set
        // before execute.
        String url = TICKET_URL + "?app_id=" + appId + "&access_token=" + RealNameAuthActivity.accessToken
                + "&type=SIGN&version=1.0.0&user_id=" + userId;
        new HttpClient().get(url, TicketResponse.class, new HttpCall.Callback<TicketResponse>() {
            @Override
            public void onStart(HttpCall call) {
            }

            @Override
            public void onSuccess(HttpCall call, TicketResponse response) {
                // code is a string. Anything but "0", a missing code too, is a failure carrying
                // the server's msg.
                if (!"0".equals(response.code)) {
                    handler.sendFailure(response.msg);
                    return;
                }
                handler.sendSign(sign(appId, userId, nonce, response.ticket));
            }

            @Override
            public void onFailed(HttpCall call, HttpCall.ErrorType type, int code, String message, IOException e) {
                // The failure text is the fixed prefix followed by the HTTP message.
                handler.sendFailure("签名获取失败:" + message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sorted before joining, so argument order does not matter: sign("b", "a") hashes "ab". The
     * clone leaves the caller's array as it was.
     */
    static String sign(String... values) {
        String[] sorted = values.clone();
        Arrays.sort(sorted);
        try {
            // SHA-1 over UTF-8 gives 20 bytes, so the sign is 40 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Upper-case and zero-padded: byte 0x0a gives "0A".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked exceptions are wrapped, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    static class TicketResponse {
        String code;
        String msg;
        String ticket;
    }
}
