/*
 * Reads typed values out of a plist dictionary tree, where each call names a key and an optional
 * path to the nested dictionary that holds it. The path is resolved against the root once and the
 * result is cached, and then type checks and conversion go to a PlistValueReader. The lenient flag
 * chooses the reader's variants that fall back to parsing the value's string form.
 */
package app.plist;

import app.plist.types.PlistArray;
import app.plist.types.PlistDict;

import ch.nth.simpleplist.parser.PlistParseException;

import java.util.HashMap;
import java.util.Map;

public class PlistKeyResolver {

    public final PlistDict root;
    public final PlistValueReader reader;

    /**
     * Resolved dictionaries by path
     */
    public final Map cache = new HashMap();

    /**
     * Constructs a dict resolver using the given object as the root object graph
     *
     * @param root dict
     */
    public PlistKeyResolver(PlistDict root) {
        this.root = root;
        reader = new PlistValueReader();
    }

    public PlistArray getArray(String key, PlistPath path) throws PlistParseException {
        PlistDict resolved = resolveDict(path);
        return reader.getArray(key, resolved);
    }

    public boolean getBoolean(String key, PlistPath path, boolean lenient) throws
            PlistParseException {
        // When lenient is set, a value of the wrong type is still accepted if its string form
        // parses; the strict variant throws instead.
        if (lenient) {
            return reader.getBooleanLenient(key, resolveDict(path));
        } else {
            return reader.getBoolean(key, resolveDict(path));
        }
    }

    public PlistDict getDict(String key, PlistPath path) throws PlistParseException {
        return reader.getDict(key, resolveDict(path));
    }

    public double getDouble(String key, PlistPath path, boolean lenient) throws
            PlistParseException {
        if (lenient) {
            return reader.getDoubleLenient(key, resolveDict(path));
        } else {
            return reader.getDouble(key, resolveDict(path));
        }
    }

    public float getFloat(String key, PlistPath path, boolean lenient) throws
            PlistParseException {
        if (lenient) {
            return reader.getFloatLenient(key, resolveDict(path));
        } else {
            return reader.getFloat(key, resolveDict(path));
        }
    }

    public int getInt(String key, PlistPath path, boolean lenient) throws PlistParseException {
        if (lenient) {
            return reader.getIntLenient(key, resolveDict(path));
        } else {
            return reader.getInt(key, resolveDict(path));
        }
    }

    public Object getObject(String key, PlistPath path) throws PlistParseException {
        return reader.getObject(key, resolveDict(path));
    }

    public final PlistDict resolveDict(PlistPath path) {
        // A null path means the root itself, which bypasses the cache.
        if (path == null) {
            return root;
        }
        // Entries are keyed by the path object and are never evicted, and a null lookup result is
        // cached as well. Because containsKey is then true, later calls with the same path return
        // null without looking it up again.
        if (!cache.containsKey(path)) {
            PlistDict resolved = path.lookup(root);
            cache.put(path, resolved);
        }
        return (PlistDict) cache.get(path);
    }

    public String getString(String key, PlistPath path) throws PlistParseException {
        return reader.getString(key, resolveDict(path));
    }
}
