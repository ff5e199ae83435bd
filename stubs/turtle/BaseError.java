// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had.
package turtle;

/**
 * Result of one engine loop call; code 0 from a read means the connection is closed.
 */
public final class BaseError {
    private final long code;
    private final String msg;

    BaseError(long code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public long getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", msg=" + msg + "}";
    }
}
