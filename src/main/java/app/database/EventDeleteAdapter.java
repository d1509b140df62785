/*
 * Tells Room how to delete one event row, matching it by its numeric id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadEventEntity;

public final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<RadEventEntity> {
    public EventDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, RadEventEntity value) {
        // Only the id is bound, so any entity carrying a matching id deletes that row, whatever
        // its other fields hold.
        stmt.bindLong(1, value.id);
    }
}
