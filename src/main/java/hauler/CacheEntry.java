package hauler;

import java.io.InputStream;

/**
 * Abstraction around a cache entry. There is no guarantee that the stream will necessarily read from a durable medium (disk).
 */
public abstract class CacheEntry {
    /**
     * Returns the stream to read from.
     */
    public abstract InputStream openStream();

    /**
     * Reject the content of this entry from the cache, if cached at all.
     */
    public abstract boolean discard();

    /**
     * Commit the contents to the cache backend, if possible. If supported (eg. a disk based cache), this will persist to disk.
     *
     * @return true if the content was committed.
     */
    public abstract boolean commit();

    /**
     * Simple entry that wraps an {@link InputStream}. Does not provide any caching ability.
     */
    public static class StreamEntry extends CacheEntry {
        /**
         * Passes the stream through untouched. commit() and discard() both return false, and
         * neither closes the stream.
         */
        public final InputStream stream;

        public StreamEntry(InputStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean discard() {
            return false;
        }

        @Override
        public boolean commit() {
            return false;
        }

        @Override
        public InputStream openStream() {
            // The same instance is returned on every call, so its content can be consumed only
            // once in total.
            return stream;
        }
    }
}
