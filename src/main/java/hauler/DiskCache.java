/*
 * Stores response bytes as files in a named subdirectory of the app cache directory, one file per
 * URL key. Reads go through readFile with a caller-supplied parser. Writes happen indirectly:
 * newEntry wraps a source stream in a DiskEntry whose TeeInputStream copies every byte read into a
 * temp file, and commit or discard then keeps or drops that file. The public operations first
 * check isAvailable, so a null context or a missing directory makes reads return null and entries
 * pass bytes through without writing.
 */
package hauler;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cache implementation that stores items in the application's cache directory. Storage limits are not enforced and its up to the caller to manage the storage using
 * the methods of this class.
 */
public class DiskCache {

    public final File DISK_CACHE_DIRECTORY;

    public DiskCache(Context context) {
        this(context, "hurl_cache");
    }

    /**
     * A mkdirs failure is only logged. The cache then stays unavailable until the directory
     * exists, because isAvailable checks it on every call.
     */
    public DiskCache(Context context, String directoryName) {
        if (context != null) {
            DISK_CACHE_DIRECTORY = new File(context.getCacheDir(), directoryName);
            if (!DISK_CACHE_DIRECTORY.exists()) {
                boolean created = DISK_CACHE_DIRECTORY.mkdirs();
                if (created) {
                    Logger.logFull("disk cache directory '%s' successfully created", directoryName);
                } else {
                    Logger.logFull("failed to create disk cache directory '%s'", directoryName);
                }
            }
        } else {
            DISK_CACHE_DIRECTORY = null;
        }
    }

    /**
     * An unavailable cache returns null, whereas an available cache with no file for this URL
     * throws an IOException from readFile, so the two cases reach the caller differently.
     */
    public synchronized Object read(String url, Parser parser) throws Exception {
        if (!isAvailable()) {
            return null;
        }

        return readFile(fileFor(url), parser);
    }

    public File fileFor(String url) {
        if (!isAvailable()) {
            return null;
        }

        return new File(DISK_CACHE_DIRECTORY, fileNameFor(url));
    }

    public File getDirectory() {
        return DISK_CACHE_DIRECTORY;
    }

    public boolean isAvailable() {
        return DISK_CACHE_DIRECTORY != null && DISK_CACHE_DIRECTORY.exists();
    }

    /**
     * The key is hashed with fileNameFor exactly as read hashes its URL, so an entry written under
     * a URL is found by a later read of that URL.
     */
    public CacheEntry newEntry(InputStream source, String cacheKey) {
        return new DiskEntry(source, cacheKey);
    }

    /**
     * Removes all files in this cache or do nothing if no directory exists.
     */
    public synchronized void clear() {
        if (!isAvailable()) {
            return;
        }

        // Only the direct children are deleted. listFiles returns null when the listing fails,
        // which is why that case is skipped.
        File[] files = DISK_CACHE_DIRECTORY.listFiles();
        if (files != null) {
            for (File f : files) {
                // noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
    }

    /**
     * Splits the key at half its length and concatenates the decimal hashCode of each half, e.g.
     * "abcd" gives "3105" + "3169" = "31053169". With an odd length the extra character goes to
     * the second half, and a negative hash keeps its minus sign in the name. Distinct keys can map
     * to the same name.
     */
    public final String fileNameFor(String url) {
        int half = url.length() / 2;
        return String.valueOf(url.substring(0, half).hashCode()) + String.valueOf(url.substring(half).hashCode());
    }

    public final Object readFile(File file, Parser parser) throws Exception {
        if (parser == null) {
            throw new IllegalArgumentException("parser == null");
        }
        if (file == null || !file.exists()) {
            throw new IOException("file not found");
        }

        Logger.logFull("reading cache file: %s", file.getName());
        FileInputStream fis = null;

        // The stream is closed as soon as parse returns or throws, so the parser must finish
        // reading before it returns; a close failure is ignored.
        try {

            fis = new FileInputStream(file);
            return parser.parse(fis);

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Bytes read through the tee are written to "<name>_temp". Only commit() renames that file
     * onto the real name, so read never sees a half-written entry.
     */
    public class DiskEntry extends CacheEntry {
        public final InputStream source;
        public final TeeInputStream tee;
        public final File target;
        public final File tempFile;

        /**
         * If the temp file cannot be opened, the entry degrades to pass-through: tee stays null,
         * openStream returns the raw source, and nothing is written.
         */
        public DiskEntry(InputStream source, String cacheKey) {
            this.source = source;
            OutputStream cacheSink;
            if (isAvailable()) {
                String fileName = fileNameFor(cacheKey);
                target = new File(DISK_CACHE_DIRECTORY, fileName);
                tempFile = new File(DISK_CACHE_DIRECTORY, fileName + "_temp");

                BufferedOutputStream bos;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                } catch (Exception e) {
                    bos = null;
                }
                cacheSink = bos;
            } else {
                target = null;
                tempFile = null;
                cacheSink = null;
            }
            tee = (cacheSink != null) ? new TeeInputStream(source, cacheSink) : null;
        }

        /**
         * Closes the temp file before deleting it. Returns false when the cache was unavailable or
         * the delete failed.
         */
        @Override
        public boolean discard() {
            if (tee != null) {
                tee.flushAndClose();
            }
            return (tempFile != null) && tempFile.delete();
        }

        /**
         * Flushing and closing first ensures buffered bytes reach the temp file before the rename.
         * Only bytes the parser actually read are in that file, so a partly consumed stream
         * commits a partial file.
         */
        @Override
        public boolean commit() {
            if (tee != null) {
                tee.flushAndClose();
            }

            // perform file rename
            return tempFile != null && tempFile.exists() && tempFile.renameTo(target);
        }

        @Override
        public InputStream openStream() {
            return (tee != null) ? tee : source;
        }
    }

    /**
     * Forwards every InputStream call to the wrapped stream, including the single-array read. A
     * subclass that overrides several read variants therefore never has one variant call another
     * and copy the same bytes twice.
     */
    public static abstract class DelegatingInputStream extends InputStream {
        public volatile InputStream stream;

        public DelegatingInputStream(InputStream stream) {
            this.stream = stream;
        }

        @Override
        public int available() throws IOException {
            return stream.available();
        }

        @Override
        public void close() throws IOException {
            stream.close();
        }

        @Override
        public synchronized void mark(int readlimit) {
            stream.mark(readlimit);
        }

        @Override
        public int read() throws IOException {
            return stream.read();
        }

        @Override
        public synchronized void reset() throws IOException {
            stream.reset();
        }

        @Override
        public long skip(long n) throws IOException {
            return stream.skip(n);
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            return stream.read(buffer);
        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
            return stream.read(buffer, byteOffset, byteCount);
        }
    }

    public static class TeeInputStream extends DelegatingInputStream {
        public final OutputStream sink;

        public TeeInputStream(InputStream delegate, OutputStream sink) {
            super(delegate);
            this.sink = sink;
        }

        public synchronized void flushAndClose() {
            if (sink != null) {
                try {
                    sink.flush();
                } catch (IOException e) {
                }
                try {
                    sink.close();
                } catch (IOException e) {
                }
            }
        }

        /**
         * Reporting false tells callers not to use mark and reset; a reset would replay bytes that
         * were already copied to the sink.
         */
        @Override
        public boolean markSupported() {
            return false;
        }

        /**
         * For example, skip(10000) reads up to 8192 bytes and then up to the remaining 1808. The
         * return value is the count actually consumed, which is smaller than n if the source ends
         * first.
         */
        @Override
        public synchronized long skip(long n) throws IOException {
            // Skipped bytes are read through this stream so that they also reach the sink.
            if (n <= 0) {
                return 0;
            }
            byte[] buffer = new byte[(int) Math.min(n, 8192)];
            long remaining = n;
            while (remaining > 0) {
                int read = read(buffer, 0, (int) Math.min(remaining, buffer.length));
                if (read < 0) {
                    break;
                }
                remaining -= read;
            }
            return n - remaining;
        }

        /**
         * Each read copies exactly the bytes it returns to the sink. End of stream (-1) and empty
         * reads write nothing.
         */
        @Override
        public synchronized int read() throws IOException {
            int bite = super.read();
            if (bite != -1) {
                sink.write(bite);
            }
            return bite;
        }

        @Override
        public synchronized int read(byte[] buffer) throws IOException {
            int count = super.read(buffer);
            if (count > 0) {
                sink.write(buffer, 0, count);
            }
            return count;
        }

        @Override
        public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
            int result = super.read(buffer, offset, count);
            if (result > 0) {
                sink.write(buffer, offset, result);
            }
            return result;
        }
    }
}
