// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had.
package turtle;

/**
 * Told when the engine begins to stop and when a keep-alive answer arrives.
 */
public interface ServiceCallback {
    void stopBegin();

    void keepAliveRecv();
}
