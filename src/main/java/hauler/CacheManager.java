/*
 * Static holder for one process-wide DiskCache. Each accessor returns null or does nothing until
 * setup has run, and each setup call replaces the previous instance.
 */
package hauler;

import android.content.Context;

import java.io.File;

public class CacheManager {
    public static DiskCache instance;

    public static DiskCache getInstance() {
        return instance;
    }

    public static File getCacheDir() {
        return (instance != null) ? instance.getDirectory() : null;
    }

    public static File getCachedFile(String url) {
        return (instance != null) ? instance.fileFor(url) : null;
    }

    public static void purge() {
        if (instance != null) {
            instance.clear();
        }
    }

    public static void setup(Context context) {
        instance = new DiskCache(context);
    }
}
