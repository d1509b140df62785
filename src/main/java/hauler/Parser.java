/*
 * Turns a stream from an asset, cache file or connection into an object.
 */
package hauler;

import java.io.InputStream;

public interface Parser {
    Object parse(InputStream is) throws Exception;
}
