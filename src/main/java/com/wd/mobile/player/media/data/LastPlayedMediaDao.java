/*
 * Declares Room access to a single "last played" row in media_history, which can be read once,
 * observed as a Flow, replaced, or cleared.
 */
package com.wd.mobile.player.media.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.wd.mobile.core.data.model.LastPlayedMediaEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface LastPlayedMediaDao {

    /**
     * LIKE without wildcards matches the fixed id; SQLite's LIKE ignores ASCII case, so ids
     * differing only in case match too.
     */
    @Query("SELECT * FROM media_history WHERE id LIKE 'last_played_media'")
    Object getLastPlayedMedia(Continuation<? super LastPlayedMediaEntity> $completion);

    /**
     * The same row, again each time the table changes (null while absent).
     */
    @Query("SELECT * FROM media_history WHERE id LIKE 'last_played_media'")
    Flow<LastPlayedMediaEntity> observeLast();

    /**
     * A conflicting row is replaced, so writing again keeps just one last-played entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(LastPlayedMediaEntity lastPlayedMediaEntity, Continuation<? super Unit> $completion);

    /**
     * Clears every row in media_history, not only the last-played one.
     */
    @Query("DELETE FROM media_history")
    Object deleteAll(Continuation<? super Unit> $completion);
}
