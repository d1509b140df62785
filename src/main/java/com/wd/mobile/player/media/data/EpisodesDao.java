/*
 * Declares the Room queries for podcast episodes and saved playback progress: upserting episodes,
 * fetching one by id, deleting all of a podcast's episodes and paging a podcast's episodes newest
 * first. Methods that take a Continuation are Kotlin suspend functions seen from Java, so they
 * return Object.
 */
package com.wd.mobile.player.media.data;

import androidx.paging.PagingSource;
import androidx.room.Query;
import androidx.room.Upsert;

import com.wd.mobile.core.data.model.MediaPlaybackEntity;
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EpisodesDao {
        @Upsert
        public abstract Object insertAll(List<EpisodesEntity> episodes, Continuation<? super Unit> c);

    @Upsert
        public abstract Object insert(EpisodesEntity episode, Continuation<? super Unit> c);

    @Query("SELECT * from time_map WHERE id = :episodeUrl")
        public abstract Object getEpisodeProgress(String episodeUrl, Continuation<? super MediaPlaybackEntity> c);

    /**
     * datetime() turns the TEXT date into a value that sorts by time; a date it cannot parse gives
     * NULL, and SQLite puts NULL last under DESC.
     */
    @Query("SELECT * FROM episodes WHERE podcast_id = :podcastId ORDER BY datetime(episode_date) DESC")
        public abstract PagingSource<Integer, EpisodesEntity> pagedEpisodes(String podcastId);

    @Query("DELETE FROM episodes WHERE podcast_id = :query")
        public abstract Object deleteEpisodesByPodcastId(String query, Continuation<? super Unit> c);

    @Query("SELECT * FROM episodes WHERE id = :episodeId")
        public abstract Object getEpisodeById(String episodeId, Continuation<? super EpisodesEntity> c);
}
