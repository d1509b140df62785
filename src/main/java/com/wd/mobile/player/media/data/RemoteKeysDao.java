/*
 * Declares per-podcast remote keys: store or replace them, look up the key for a podcast id, and
 * delete it.
 */
package com.wd.mobile.player.media.data;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.wd.mobile.core.data.model.podcasts.EpisodesRemoteKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteKeysDao {

    /**
     * On conflict the existing row is replaced, so repeated inserts for a podcast overwrite its
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(EpisodesRemoteKeys episodesRemoteKeys, Continuation<? super Unit> $completion);

    @Query("SELECT * FROM episodes_remote_keys WHERE podcastId = :query")
    Object remoteKeyById(String query, Continuation<? super EpisodesRemoteKeys> $completion);

    /**
     * Removes only the rows whose podcastId equals the argument; an unmatched id deletes nothing.
     */
    @Query("DELETE FROM episodes_remote_keys WHERE podcastId = :query")
    Object deleteById(String query, Continuation<? super Unit> $completion);
}
