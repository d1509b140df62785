/*
 * Holds a reusable Room statement that removes events whose triggerTimestamp plus the first bound
 * value is below the second bound value.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldEventsQuery extends SharedSQLiteStatement {
    public DeleteOldEventsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Example: triggerTimestamp 1000, first value 500 and second value 2000 give 1500 < 2000,
        // so that row is deleted.
        return "DELETE FROM events WHERE triggerTimestamp+? < ?";
    }
}
