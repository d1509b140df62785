package util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import hauler.BodyWriter;

/** A request body of text, written as UTF-8. */
public class StringBody implements BodyWriter {
    public final String content;

    public StringBody(String content) {
        this.content = content;
    }

    @Override
    public void writeBody(OutputStream os) throws IOException {
        os.write(content.getBytes(StandardCharsets.UTF_8));
        os.flush();
    }
}
