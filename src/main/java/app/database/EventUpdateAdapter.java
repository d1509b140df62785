/*
 * Tells Room how to overwrite every column of one event row, finding the row by its id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadEventEntity;

public final class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<RadEventEntity> {
    public EventUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure stop the statement and undo its changes, and the
        // error is raised to the caller.
        return "UPDATE OR ABORT `events` SET `id` = ?,`sessionId` = ?,`trackingUrl` = ?,`eventTime` = ?,`triggerTimestamp` = ?,`topLevelParams` = ?,`customParams` = ?,`lockedTimestamp` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RadEventEntity value) {
        // The id fills both the SET list at index 1 and the WHERE clause at index 9, so the stored
        // id never changes through this update.
        stmt.bindLong(1, value.id);
        if (value.sessionId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.sessionId);
        }
        if (value.trackingUrl == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.trackingUrl);
        }
        if (value.eventTime == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.eventTime);
        }
        stmt.bindLong(5, value.triggerTimestamp);
        if (value.topLevelParams == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.topLevelParams);
        }
        if (value.customParams == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.customParams);
        }
        stmt.bindLong(8, value.lockedTimestamp);
        // The ninth placeholder is the WHERE id; an entity whose id matches no row updates
        // nothing.
        stmt.bindLong(9, value.id);
    }
}
