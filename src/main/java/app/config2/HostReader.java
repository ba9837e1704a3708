/*
 * Contract for reading an address string, which may throw SocketException.
 */
package app.config2;

import java.net.SocketException;

public interface HostReader {
    String readAddress() throws SocketException;
}
