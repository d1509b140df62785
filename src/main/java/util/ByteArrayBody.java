package util;

import java.io.IOException;
import java.io.OutputStream;

import hauler.BodyWriter;

/** A request body of raw bytes. */
public class ByteArrayBody implements BodyWriter {
    public final byte[] content;

    public ByteArrayBody(byte[] content) {
        this.content = content;
    }

    @Override
    public void writeBody(OutputStream os) throws IOException {
        os.write(content);
        os.flush();
    }
}
