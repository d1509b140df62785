/*
 * Contract for writing a request body onto a connection's output stream.
 */
package hauler;

import java.io.IOException;
import java.io.OutputStream;

public interface BodyWriter {
    void writeBody(OutputStream os) throws IOException;
}
