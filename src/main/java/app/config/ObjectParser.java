/*
 * Turns a hauler input stream into an object of a fixed class. parse reads the whole stream into
 * bytes and passes them, with the class, to a PlistReaderImpl that builds the instance. The class
 * is set at construction and must be non-null.
 */
package app.config;

import java.io.InputStream;

import hauler.Parser;

import app.plist.PlistReader;
import app.plist.PlistReaderImpl;

import util.StreamUtils;

public class ObjectParser implements Parser {

    public final Class clazz;
    public final PlistReader converter = new PlistReaderImpl();

    public ObjectParser(Class clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("clazz == null");
        }
        this.clazz = clazz;
    }

    public static <T> ObjectParser create(Class<? extends T> clazz) {
        return new ObjectParser(clazz);
    }

    @Override
    public Object parse(InputStream stream) throws Exception {
        final byte[] bytes = StreamUtils.streamToBytes(stream);
        return converter.read(clazz, bytes);
    }
}
