package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RadEventEntity;
import entity.RadSessionEntity;

import java.util.ArrayList;
import java.util.List;

/** The Room implementation of TrackingDao, built from the adapters and queries beside it. */
public final class TrackingDao_Impl implements TrackingDao {
    private final RoomDatabase db;
    private final SessionInsertAdapter sessionInsert;
    private final SessionUpdateAdapter sessionUpdate;
    private final SessionDeleteAdapter sessionDelete;
    private final EventInsertAdapter eventInsert;
    private final EventUpdateAdapter eventUpdate;
    private final EventDeleteAdapter eventDelete;
    private final UnlockEventsQuery unlockEvents;
    private final DeleteAllEventsQuery deleteAllEvents;
    private final DeleteAllSessionsQuery deleteAllSessions;
    private final DeleteOldEventsQuery deleteOldEvents;
    private final DeleteOldSessionsQuery deleteOldSessions;

    public TrackingDao_Impl(RoomDatabase db) {
        this.db = db;
        sessionInsert = new SessionInsertAdapter(db);
        sessionUpdate = new SessionUpdateAdapter(db);
        sessionDelete = new SessionDeleteAdapter(db);
        eventInsert = new EventInsertAdapter(db);
        eventUpdate = new EventUpdateAdapter(db);
        eventDelete = new EventDeleteAdapter(db);
        unlockEvents = new UnlockEventsQuery(db);
        deleteAllEvents = new DeleteAllEventsQuery(db);
        deleteAllSessions = new DeleteAllSessionsQuery(db);
        deleteOldEvents = new DeleteOldEventsQuery(db);
        deleteOldSessions = new DeleteOldSessionsQuery(db);
    }

    private interface Work {
        void run();
    }

    private void inTransaction(Work work) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            work.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override public void insert(RadSessionEntity session) { inTransaction(() -> sessionInsert.insert(session)); }
    @Override public void update(RadSessionEntity session) { inTransaction(() -> sessionUpdate.handle(session)); }
    @Override public void delete(RadSessionEntity session) { inTransaction(() -> sessionDelete.handle(session)); }
    @Override public void insert(RadEventEntity event) { inTransaction(() -> eventInsert.insert(event)); }
    @Override public void update(RadEventEntity event) { inTransaction(() -> eventUpdate.handle(event)); }
    @Override public void delete(RadEventEntity event) { inTransaction(() -> eventDelete.handle(event)); }

    @Override
    public RadSessionEntity findSession(String podcastUrl) {
        List<RadSessionEntity> sessions = sessions("SELECT * FROM sessions WHERE podcastUrl = ? LIMIT 1", new Object[]{podcastUrl});
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    @Override
    public List<RadSessionEntity> getAllSessions() {
        return sessions("SELECT * FROM sessions", new Object[0]);
    }

    @Override
    public void deleteEventsFromList(List<Integer> eventsId) {
        if (eventsId.isEmpty()) return;
        StringBuilder sql = new StringBuilder("DELETE FROM events WHERE id IN (");
        for (int i = 0; i < eventsId.size(); i++) sql.append(i == 0 ? "?" : ",?");
        sql.append(")");
        inTransaction(() -> {
            SupportSQLiteStatement stmt = db.compileStatement(sql.toString());
            for (int i = 0; i < eventsId.size(); i++) stmt.bindLong(i + 1, eventsId.get(i));
            stmt.executeUpdateDelete();
        });
    }

    private void run(androidx.room.SharedSQLiteStatement statement, long... args) {
        inTransaction(() -> {
            SupportSQLiteStatement stmt = statement.acquire();
            try {
                for (int i = 0; i < args.length; i++) stmt.bindLong(i + 1, args[i]);
                stmt.executeUpdateDelete();
            } finally {
                statement.release(stmt);
            }
        });
    }

    @Override public void unlockEvents() { run(unlockEvents); }
    @Override public void deleteAllEvents() { run(deleteAllEvents); }
    @Override public void deleteAllSessions() { run(deleteAllSessions); }
    @Override public void deleteOlderEvents(long currentTimestamp, long timestamp) { run(deleteOldEvents, currentTimestamp, timestamp); }
    @Override public void deleteOlderSessions(long currentTimestamp, long timestamp) { run(deleteOldSessions, currentTimestamp, timestamp); }

    @Override
    public List<RadEventEntity> getAllEvents() {
        return events("SELECT * FROM events", new Object[0]);
    }

    /** Unlocked events of the URL, oldest first, at most limit. */
    @Override
    public List<RadEventEntity> fetchEventsByTrackingUrl(String trackingUrl, int limit) {
        return events("SELECT * FROM events WHERE trackingUrl = ? AND lockedTimestamp = 0 ORDER BY id LIMIT ?", new Object[]{trackingUrl, limit});
    }

    @Override
    public List<String> getTrackingUrls() {
        List<String> urls = new ArrayList<>();
        try (Cursor c = db.query("SELECT DISTINCT trackingUrl FROM events WHERE lockedTimestamp = 0", new Object[0])) {
            while (c.moveToNext()) urls.add(c.getString(0));
        }
        return urls;
    }

    private List<RadEventEntity> events(String sql, Object[] args) {
        List<RadEventEntity> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                list.add(new RadEventEntity(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("sessionId")),
                        c.getString(c.getColumnIndexOrThrow("trackingUrl")),
                        c.getString(c.getColumnIndexOrThrow("eventTime")),
                        c.getLong(c.getColumnIndexOrThrow("triggerTimestamp")),
                        c.getString(c.getColumnIndexOrThrow("topLevelParams")),
                        c.getString(c.getColumnIndexOrThrow("customParams")),
                        c.getLong(c.getColumnIndexOrThrow("lockedTimestamp"))));
            }
        }
        return list;
    }

    private List<RadSessionEntity> sessions(String sql, Object[] args) {
        List<RadSessionEntity> list = new ArrayList<>();
        try (Cursor c = db.query(sql, args)) {
            while (c.moveToNext()) {
                list.add(new RadSessionEntity(
                        c.getString(c.getColumnIndexOrThrow("podcastUrl")),
                        c.getString(c.getColumnIndexOrThrow("sessionId")),
                        c.getLong(c.getColumnIndexOrThrow("timestamp")),
                        c.getLong(c.getColumnIndexOrThrow("lastread"))));
            }
        }
        return list;
    }
}
