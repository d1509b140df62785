package com.sylavel.newskit.ui.video;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.PlaylistListener;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Playlist;
import com.brightcove.player.model.Video;
import com.news.screens.SKAppConfig;

/**
 * Responsible for loading media using an {@link SKAppConfig}
 */
public class BrightcoveVideoLoader {

    /**
     * Success callback for loadPlaylist. Failures go to LoadErrorListener instead.
     */
    public interface LoadPlaylistListener {
        /**
         * Called when Brightcove was loaded successfully
         *
         * @param playlist the Playlist resource loaded from Brightcove.
         */
        void onPlaylist(@NonNull Playlist playlist);
    }

    public interface LoadVideoListener {
        /**
         * Called when Brightcove was loaded successfully
         *
         * @param video the Video resource loaded from Brightcove.
         */
        void onVideo(@NonNull Video video);
    }

    public interface LoadErrorListener {
        /**
         * Called when Brightcove was not loaded successfully
         *
         * @param message an error message.
         */
        void onError(@NonNull String message);
    }

    @NonNull
    private final SKAppConfig appConfig;

    public BrightcoveVideoLoader(@NonNull SKAppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Forwards the catalog's playlist or error string to the caller's listeners unchanged.
     */
    private void findPlaylistById(String playlistID, LoadPlaylistListener loadPlaylistListener,
                                  LoadErrorListener loadErrorListener, Catalog catalog) {
        catalog.findPlaylistByID(playlistID, new PlaylistListener() {
            @Override
            public void onPlaylist(Playlist playlist) {
                loadPlaylistListener.onPlaylist(playlist);
            }

            @Override
            public void onError(String error) {
                loadErrorListener.onError(error);
            }
        });
    }

    /**
     * Forwards the catalog's video or error string to the caller's listeners unchanged.
     */
    private void findVideoById(String videoID, LoadVideoListener loadVideoListener,
                               LoadErrorListener loadErrorListener, Catalog catalog) {
        catalog.findVideoByID(videoID, new VideoListener() {
            @Override
            public void onVideo(Video video) {
                loadVideoListener.onVideo(video);
            }

            @Override
            public void onError(String error) {
                loadErrorListener.onError(error);
            }
        });
    }

    @NonNull
    private Optional<Catalog> getCatalog(@NonNull String publisherId) {
        return appConfig.getBrightcoveCredentials(publisherId).map(brightcoveCredentials -> {
            return new Catalog(new EventEmitterImpl(),
                               brightcoveCredentials.getAccountId(), brightcoveCredentials.getPolicyKey());
        });
    }


    /**
     * Load Brightcove playlist with the provided ID.
     * This method will call the provided error listener if resource could not be loaded.
     *
     * @param publisherId  the ID of the publisher to use for loading. Must correspond to an entry in
     *                     the {@link SKAppConfig}
     * @param playlistId   the ID of the Brightcove resource to load.
     * @param loadListener a listener to invoke when the resource is loaded.
     * @param errorListener a listener to invoke when the resource could not be loaded.
     */
    public void loadPlaylist(@NonNull String publisherId, @NonNull String playlistId,
                             @NonNull LoadPlaylistListener loadListener, @NonNull LoadErrorListener errorListener) {
        // Exactly one listener is reached. Missing credentials report a fixed message naming the
        // publisher, and catalog failures report the catalog's error string.
        getCatalog(publisherId).ifPresentOrElse(catalog -> {
            findPlaylistById(playlistId, loadListener, errorListener, catalog);
        }, () -> errorListener.onError("Brightcove Credentials not found for publisher: " + publisherId));
    }


    /**
     * Load Brightcove video with the provided ID.  This method will call the provided error listener if resource
     * could not be loaded.
     *
     * @param publisherId  the ID of the publisher to use for loading. Must correspond to an entry in
     *                     the {@link SKAppConfig}.
     * @param videoId      the ID of the Brightcove resource to load.
     * @param loadListener a listener to invoke when the resource is loaded.
     * @param errorListener a listener to invoke when the resource could not be loaded.
     */
    public void loadVideo(@NonNull String publisherId, @NonNull String videoId,
                          @NonNull LoadVideoListener loadListener, @NonNull LoadErrorListener errorListener) {
        // Same flow as loadPlaylist. A publisher without credentials never reaches the catalog.
        getCatalog(publisherId).ifPresentOrElse(catalog -> {
            findVideoById(videoId, loadListener, errorListener, catalog);
        }, () -> errorListener.onError("Brightcove Credentials not found for publisher: " + publisherId));
    }
}
