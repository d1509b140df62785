package internal.core.base.podcast;

/** Where a downloaded podcast's ad metadata is kept: beside the audio file. */
public final class PodcastPaths {
    private PodcastPaths() {
    }

    public static String getMetadataPath(String podcastPath) {
        return podcastPath + ".metadata";
    }
}
