package internal.core.base.podcast;

/** Bytes loaded so far and the total (0 when the server gave no length). */
public final class DownloadProgress {
    public final long loaded;
    public final long total;

    public DownloadProgress(long loaded, long total) {
        this.loaded = loaded;
        this.total = total;
    }
}
