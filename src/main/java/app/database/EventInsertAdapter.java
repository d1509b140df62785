/*
 * Tells Room how to write one event entity into the events table, binding all eight fields in
 * column order.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadEventEntity;

public final class EventInsertAdapter extends EntityInsertionAdapter<RadEventEntity> {
    public EventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends an id of 0 as SQL NULL, so the table's key rule decides the stored
        // id. OR IGNORE makes a row that breaks a constraint be skipped silently instead of
        // raising an error.
        return "INSERT OR IGNORE INTO `events` (`id`,`sessionId`,`trackingUrl`,`eventTime`,`triggerTimestamp`,`topLevelParams`,`customParams`,`lockedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RadEventEntity value) {
        // Placeholder indexes are 1-based and follow the column list above, so adding a column
        // means shifting every later index.
        stmt.bindLong(1, value.id);
        // Each nullable string goes through bindNull when absent, so its placeholder gets SQL NULL
        // rather than a null string.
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
        // triggerTimestamp and lockedTimestamp are primitive longs, so they are bound directly
        // with no null check.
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
    }
}
