package app.plist;

import ch.nth.simpleplist.parser.PlistParseException;

import app.plist.types.PlistDict;
import app.plist.types.PlistParser;

import java.io.File;
import java.io.InputStream;

/**
 * This class is intended to parse plist files and return POJOs of the given type
 * (defined by a class).
 */
public class PlistReaderImpl implements PlistReader {

    /**
     * Converts a {@link app.plist.types.PlistDict} to a POJO
     *
     * @param clazz the concrete class of the POJO to create
     * @param dict  the dictionary
     * @return the converted object
     */
    public final Object convert(Class clazz, PlistDict dict) {
        // get the working data
        PlistMapper mapper = new PlistMapper(dict);

        // A new mapper is built for each conversion.
        return mapper.createObject(clazz);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T read(Class<T> clazz, String source) throws PlistParseException {
        if (source == null) {
            throw new PlistParseException("Source string is null");
        }

        // String.getBytes uses the platform default charset, which is UTF-8 on Android.
        return read(clazz, source.getBytes());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T read(Class<T> clazz, byte[] bytes) throws PlistParseException {
        // null check
        if (bytes == null) {
            throw new PlistParseException("Source byte array is null");
        }

        PlistDict dict;
        // The cast sits inside the try, so a document whose root is not a dictionary is also
        // reported as a parse failure. The caught exception is not attached.
        try {
            // parse the source
            dict = (PlistDict) PlistParser.parse(bytes);
        } catch (Exception e) {
            throw new PlistParseException("Source byte array parsing exception");
        }

        // Unchecked cast, so the result is not checked against clazz here. A mismatch surfaces as
        // ClassCastException where the caller assigns it.
        return (T) convert(clazz, dict);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T read(Class<T> clazz, final File file) throws PlistParseException {
        // null check
        if (file == null) {
            throw new PlistParseException("Source file is null");
        }
        // Checked before parsing, so a missing file gets its own message instead of the generic
        // parse failure.
        if (!file.exists()) {
            throw new PlistParseException("Source file does not exist");
        }

        PlistDict dict;
        try {
            // parse the source
            dict = (PlistDict) PlistParser.parse(file);
        } catch (Exception e) {
            throw new PlistParseException("Source file parsing exception");
        }

        return (T) convert(clazz, dict);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T read(Class<T> clazz, InputStream stream) throws PlistParseException {
        // null check
        if (stream == null) {
            // The stream is passed on as given, and this class never closes it.
            throw new PlistParseException("Source input stream is null");
        }

        PlistDict dict;
        try {
            // parse the source
            dict = (PlistDict) PlistParser.parse(stream);
        } catch (Exception e) {
            throw new PlistParseException("Source input stream parsing exception");
        }

        return (T) convert(clazz, dict);
    }
}
