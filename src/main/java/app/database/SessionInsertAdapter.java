/*
 * Tells Room how to write one session entity into the sessions table, binding its four fields in
 * column order.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadSessionEntity;

public final class SessionInsertAdapter extends EntityInsertionAdapter<RadSessionEntity> {
    public SessionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique key and writes the new
        // one, so re-inserting with the same key overwrites the old values.
        return "INSERT OR REPLACE INTO `sessions` (`podcastUrl`,`sessionId`,`timestamp`,`lastread`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RadSessionEntity value) {
        if (value.podcastUrl == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.podcastUrl);
        }
        if (value.sessionId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.sessionId);
        }
        // timestamp and lastread are primitive longs and are bound as they are, never as NULL.
        stmt.bindLong(3, value.timestamp);
        stmt.bindLong(4, value.lastread);
    }
}
