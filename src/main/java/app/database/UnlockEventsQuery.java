/*
 * Holds a reusable Room statement that releases locked events in one pass.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockEventsQuery extends SharedSQLiteStatement {
    public UnlockEventsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Sets lockedTimestamp to 0 only where it is positive; rows already at 0 are left alone.
        return "UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0";
    }
}
