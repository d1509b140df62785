/*
 * Holds a reusable Room statement that removes sessions whose lastread plus the first bound value
 * is below the second bound value.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldSessionsQuery extends SharedSQLiteStatement {
    public DeleteOldSessionsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Example: lastread 100, first value 50 and second value 120 give 150, which is not below
        // 120, so that row stays.
        return "DELETE FROM sessions WHERE lastread+? < ?";
    }
}
