/*
 * Holds a reusable Room statement that empties the sessions table; the condition WHERE 1 matches
 * every row.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSessionsQuery extends SharedSQLiteStatement {
    public DeleteAllSessionsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sessions WHERE 1";
    }
}
