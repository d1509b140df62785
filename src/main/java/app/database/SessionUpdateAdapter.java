/*
 * Tells Room how to rewrite all four columns of a session row, locating it by podcastUrl.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadSessionEntity;

public final class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<RadSessionEntity> {
    public SessionUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint failure and raises the error instead of
        // skipping the row.
        return "UPDATE OR ABORT `sessions` SET `podcastUrl` = ?,`sessionId` = ?,`timestamp` = ?,`lastread` = ? WHERE `podcastUrl` = ?";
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
        stmt.bindLong(3, value.timestamp);
        stmt.bindLong(4, value.lastread);
        // podcastUrl is bound a second time for the WHERE clause; when it is null, = NULL matches
        // no row, so the update changes nothing.
        if (value.podcastUrl == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.podcastUrl);
        }
    }
}
