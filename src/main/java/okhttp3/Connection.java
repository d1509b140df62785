/*
 * Exposes a connection's route, socket, handshake and protocol.
 */
package okhttp3;

import java.net.Socket;

public interface Connection {
	Route route();

	Socket socket();

	Handshake handshake();

	Protocol protocol();
}
