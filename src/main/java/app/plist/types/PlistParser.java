package app.plist.types;

import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.InputStream;

/** Parses an XML, binary or ASCII property list with dd-plist. */
public final class PlistParser {
    public static PlistValue parse(byte[] bytes) throws Exception {
        return PlistValue.of(PropertyListParser.parse(bytes));
    }

    public static PlistValue parse(File file) throws Exception {
        return PlistValue.of(PropertyListParser.parse(file));
    }

    public static PlistValue parse(InputStream stream) throws Exception {
        return PlistValue.of(PropertyListParser.parse(stream));
    }
}
