// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had.
package turtle;

/**
 * Told of each change of the engine's connection state.
 */
public interface StateListener {
    void updateConnect(long state, long code, String msg);
}
