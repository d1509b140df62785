/*
 * Tells Room how to delete one session row, using podcastUrl as the match key.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadSessionEntity;

public final class SessionDeleteAdapter extends EntityDeletionOrUpdateAdapter<RadSessionEntity> {
    public SessionDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sessions` WHERE `podcastUrl` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RadSessionEntity value) {
        // A null podcastUrl binds NULL, and the comparison = NULL is never true in SQL, so no row
        // is deleted in that case.
        if (value.podcastUrl == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.podcastUrl);
        }
    }
}
