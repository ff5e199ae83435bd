// Stand-in for the gomobile binding of the native VPN engine "turtle", which cannot be had.
package turtle;

/**
 * Keeps the engine's own sockets out of the tunnel.
 */
public interface SocketProtector {
    void protectSocks(long fd) throws Exception;

    void iNetMonitor(String name, byte[] addr);
}
