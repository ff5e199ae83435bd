// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had.
package turtle;

/**
 * The server's answer to the auth: code 0 or 1 is success, with the tun address and the server IP.
 */
public final class AuthResult {
    private final long code;
    private final String msg;
    private final String userIp;
    private final String serverIp;

    AuthResult(long code, String msg, String userIp, String serverIp) {
        this.code = code;
        this.msg = msg;
        this.userIp = userIp;
        this.serverIp = serverIp;
    }

    public long getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserIp() {
        return userIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    @Override
    public String toString() {
        return "AuthResult{code=" + code + ", msg=" + msg + ", userIp=" + userIp + ", serverIp=" + serverIp + "}";
    }
}
