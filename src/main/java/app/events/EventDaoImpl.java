/*
 * Stores, reads and prunes event rows in the SQLite `events` table through Room, as the concrete
 * EventDao. Writes go through prebuilt statements: two adapters bind all nine columns of an
 * EventEntity, and three shared statements are reused through acquire and release for targeted
 * deletes and updates. Dates, segment lists and property maps pass through converter singletons on
 * write and are turned back on read, so both directions have to change together. Every write runs
 * in its own transaction, and the inherited composite operations are wrapped the same way so their
 * steps commit or roll back as one. Reads arrive as Flowables that re-query whenever the events
 * table changes, as Singles that read once on subscription, or as one blocking count.
 */
package app.events;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welredor.android.common.room.converters.ListIntConverter;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.event.db.model.EventEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import converters.Converters;
import converters.MapConverter;

public final class EventDaoImpl extends EventDao {
    /**
     * The Room database that every statement here is compiled against and whose transactions wrap
     * each write; the read callables reach it through EventDaoImpl.this.
     */
    public final RoomDatabase database;
    /**
     * Binds an EventEntity to the nine-parameter INSERT below; used by insertAll, which gets back
     * one new row id per entity.
     */
    public final EntityInsertionAdapter<EventEntity> insertAdapter;
    /**
     * Reused compiled UPDATE that sets only welredorId and time for one id; taken with acquire and
     * handed back with release in setWelredorIdAndTime.
     */
    public final SharedSQLiteStatement updateWelredorStatement;
    /**
     * Reused compiled DELETE of every row whose userId equals the bound value, used by
     * clearEventsOfUser.
     */
    public final SharedSQLiteStatement clearUserStatement;
    /**
     * Binds an EventEntity to the ten-parameter UPDATE below, where the last parameter is the id
     * that finds the row; used by updateEvents.
     */
    public final EntityDeletionOrUpdateAdapter<EventEntity> updateAdapter;
    /**
     * Reused compiled DELETE of the rows with the smallest time values, capped by a bound LIMIT;
     * used by deleteOldestEvents.
     */
    public final SharedSQLiteStatement deleteOldestStatement;

    /**
     * Returns an empty list because each converter used below is reached directly through its
     * INSTANCE field or a static method, so none has to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public EventDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Bind positions must match the column list in createQuery: 1 id, 2 userId, 3 name, 4
        // time, 5 sessionId, 6 visitId, 7 segments, 8 properties, 9 welredorId; each null value is
        // bound as NULL rather than skipped, so later positions never shift.
        this.insertAdapter = new EntityInsertionAdapter<EventEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, EventEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                // time is stored as the Long from dateToTimestamp; a null result puts NULL in the
                // column, and reads turn it back with Converters.fromTimestamp.
                Long dbValue = Converters.INSTANCE.dateToTimestamp(value.getTime());
                if (dbValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, dbValue.longValue());
                }
                if (value.getSessionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSessionId());
                }
                if (value.getVisitId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getVisitId());
                }
                // Segments and properties are stored as flattened strings; reads undo this with
                // fromFlattenedList and fromFlattenedMap, so the two sides of each converter must
                // stay in step.
                String dbValue2 = ListIntConverter.INSTANCE.toFlattenedList(value.getSegments());
                if (dbValue2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, dbValue2);
                }
                String dbValue3 = MapConverter.INSTANCE.toFlattenedMap(value.getProperties());
                if (dbValue3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, dbValue3);
                }
                if (value.getWelredorId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getWelredorId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, so an entity with id 0 is
                // inserted without an explicit id; OR ABORT makes a constraint violation throw,
                // which skips setTransactionSuccessful in insertAll so the whole batch rolls back.
                return "INSERT OR ABORT INTO `events` (`id`,`userId`,`name`,`time`,`sessionId`,`visitId`,`segments`,`properties`,`welredorId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Parameters 1 to 9 mirror the insert binding, and parameter 10 repeats the id for the
        // WHERE clause, so an entity whose id has no row updates nothing and adds 0 to the count.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, EventEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                Long dbValue = Converters.INSTANCE.dateToTimestamp(value.getTime());
                if (dbValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, dbValue.longValue());
                }
                if (value.getSessionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSessionId());
                }
                if (value.getVisitId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getVisitId());
                }
                String dbValue2 = ListIntConverter.INSTANCE.toFlattenedList(value.getSegments());
                if (dbValue2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, dbValue2);
                }
                String dbValue3 = MapConverter.INSTANCE.toFlattenedMap(value.getProperties());
                if (dbValue3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, dbValue3);
                }
                if (value.getWelredorId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getWelredorId());
                }
                // Binds the WHERE id; since parameter 1 sets id to this same value, a row's key
                // never changes through this adapter.
                statement.bindLong(10, value.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT throws on a constraint violation, which stops handleMultiple and leaves
                // the transaction in updateEvents to roll back.
                return "UPDATE OR ABORT `events` SET `id` = ?,`userId` = ?,`name` = ?,`time` = ?,`sessionId` = ?,`visitId` = ?,`segments` = ?,`properties` = ?,`welredorId` = ? WHERE `id` = ?";
            }
        };
        this.clearUserStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A NULL bound here matches no rows, because userId = NULL is never true in SQL.
                return "\n        DELETE FROM events\n        WHERE userId = ?\n        ";
            }
        };
        this.updateWelredorStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameter order is welredorId, then time, then id, matching the binds in
                // setWelredorIdAndTime.
                return "\n        UPDATE events\n        SET welredorId = ?, time = ?\n        WHERE id = ?\n        ";
            }
        };
        this.deleteOldestStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The inner SELECT picks the ids of the earliest rows and the outer DELETE removes
                // them; SQLite sorts NULL before any value in ascending order, so rows with no
                // time go first.
                return "\n        DELETE FROM events\n        WHERE id IN ( SELECT id\n                      FROM events\n                      ORDER BY time ASC\n                      LIMIT ?)\n    ";
            }
        };
    }

    /**
     * Deletes up to limit rows, earliest time first, and returns how many went; with 100 rows and
     * limit 30, the 30 earliest are removed and 30 is returned, limit 0 removes nothing, and a
     * negative LIMIT means no limit in SQLite, so every row goes.
     */
    @Override
    public int deleteOldestEvents(int limit) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteOldestStatement.acquire();
        stmt.bindLong(1, limit);
        // The statement is bound before the transaction opens and released in finally after it
        // ends, so the shared compiled statement returns for reuse even when the delete throws.
        this.database.beginTransaction();
        try {
            int i = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
            this.deleteOldestStatement.release(stmt);
        }
    }

    /**
     * Builds the SQL on each call because the placeholder count depends on ids.size(); for ids [4,
     * 9] the clause becomes IN (?,?) with 4 bound at 1 and 9 at 2, and the number of rows removed
     * is returned. A null entry binds NULL, which matches no row.
     */
    @Override
    public int deleteEventsByIds(List<Long> ids) {
        this.database.assertNotSuspendingTransaction();
        // One placeholder per id in the IN clause
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("        DELETE FROM events");
        stringBuilder.append("\n");
        stringBuilder.append("        WHERE id IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        ");
        // Compiled directly rather than through a shared statement, since the text changes with
        // the list size.
        SupportSQLiteStatement stmt = this.database.compileStatement(stringBuilder.toString());
        int argIndex = 1;
        for (Long id : ids) {
            if (id == null) {
                stmt.bindNull(argIndex);
            } else {
                stmt.bindLong(argIndex, id.longValue());
            }
            argIndex++;
        }
        this.database.beginTransaction();
        try {
            int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every event of one user in a single transaction; a null id deletes nothing, for the
     * reason given on its query.
     */
    @Override
    public void clearEventsOfUser(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.clearUserStatement.acquire();
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearUserStatement.release(stmt);
        }
    }

    /**
     * Emits the row count now and again each time Room reports a change to the events table;
     * count(*) always yields exactly one non-null row, so for this query the cursor always has a
     * first row and the null branches are not taken.
     */
    @Override
    public Flowable<Integer> countEvents() {
        // Acquired once and reused by every re-run of the callable; it goes back to Room's pool
        // only in finalize, when the callable is collected.
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("\n        SELECT count(*) from events\n        ", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"events"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                // Passing false asks for no cursor copy, which is enough since the cursor is read
                // and closed before call returns.
                Cursor _cursor = DBUtil.query(EventDaoImpl.this.database, sqliteQuery, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        // A NULL column becomes a null Integer rather than 0.
                        Integer _tmp = !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                sqliteQuery.release();
            }
        });
    }

    /**
     * Blocking form of countEvents for callers that need the number on the current thread; it
     * gives 0 if no row came back, and the query is released in finally because it serves only
     * this one call.
     */
    @Override
    public int countEventsSynchronous() {
        int _result;
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("\n        SELECT count(*) from events\n        ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, sqliteQuery, false, null);
        try {
            _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            sqliteQuery.release();
        }
    }

    /**
     * Uses the same WHERE clause as unpublishedEvents, so each emitted count equals the size of
     * the list that query would return at that moment; rows marked 'UNPUBLISHED' but with a NULL
     * userId are left out.
     */
    @Override
    public Flowable<Integer> countUnpublishedEvents() {
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("\n        SELECT COUNT(*) from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"events"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor _cursor = DBUtil.query(EventDaoImpl.this.database, sqliteQuery, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp = !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                sqliteQuery.release();
            }
        });
    }

    /**
     * Runs the inherited deleteIds in one transaction, so all of its steps commit together or, if
     * it throws, none of them do.
     */
    @Override
    public int deleteIds(List<Long> ids) {
        this.database.beginTransaction();
        try {
            int _result = super.deleteIds(ids);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Counts rows with no userId, the set unprocessedEvents returns; LIMIT 1 applies to the single
     * result row of COUNT(*), so the count itself is not capped at 1.
     */
    @Override
    public Flowable<Integer> countUnprocessedEvents() {
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("\n        SELECT COUNT(*) FROM events\n        WHERE userId is NULL\n        LIMIT 1\n        ", 0);
        return RxRoom.createFlowable(this.database, false, new String[]{"events"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor _cursor = DBUtil.query(EventDaoImpl.this.database, sqliteQuery, false, null);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp = !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                sqliteQuery.release();
            }
        });
    }

    /**
     * Inserts all entities in one transaction and returns their new row ids in argument order, for
     * example [12, 13] for two new events; if any insert throws, the earlier ones in the batch are
     * rolled back.
     */
    @Override
    public List<Long> insertAll(EventEntity... event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> list = this.insertAdapter.insertAndReturnIdsList(event);
            this.database.setTransactionSuccessful();
            return list;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the inherited insertEvents, which receives maxEventsPerUser, in one transaction and
     * returns its id list unchanged; a throw rolls back everything it wrote.
     */
    @Override
    public List<Long> insertEvents(int maxEventsPerUser, EventEntity... event) {
        this.database.beginTransaction();
        try {
            List<Long> _result = super.insertEvents(maxEventsPerUser, event);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the inherited limitEvents in one transaction, so any deletes it performs land together
     * or not at all.
     */
    @Override
    public void limitEvents(int maxEvents) {
        this.database.beginTransaction();
        try {
            super.limitEvents(maxEvents);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns one user's events oldest first, leaving out rows whose welredorId is 'INVALID'.
     */
    @Override
    public Single<List<EventEntity>> processedEventsForUser(String userId) {
        // A null userId yields an empty list for the same reason. `welredorId != 'INVALID'` also
        // drops rows whose welredorId is NULL, since that comparison is NULL and not true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * from events\n        WHERE userId = ?\n        AND welredorId != 'INVALID'\n        ORDER BY time ASC\n        ", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The query runs when the Single is subscribed, not when this method is called, so rows
        // written in between are included.
        return RxRoom.createSingle(new Callable<List<EventEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<EventEntity> call() throws IOException {
                // The read happens inside a transaction that is marked successful only after every
                // row has been mapped; a throw while mapping ends it unmarked.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(EventDaoImpl.this.database, _statement, false, null);
                    try {
                        // Column positions are looked up by name once; a missing column throws
                        // before any row is read.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                        int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
                        int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
                        int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
                        int _cursorIndexOfWelredorId = CursorUtil.getColumnIndexOrThrow(_cursor, "welredorId");
                        // getCount sets the starting capacity, so the list does not grow while it
                        // fills.
                        List<EventEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpUserId = null;
                            if (!_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            String _tmpName = null;
                            if (!_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            Long _tmp = null;
                            if (!_cursor.isNull(_cursorIndexOfTime)) {
                                _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
                            }
                            // A NULL time stays null and is passed to fromTimestamp as null.
                            Date _tmpTime = Converters.fromTimestamp(_tmp);
                            String _tmpSessionId = null;
                            if (!_cursor.isNull(_cursorIndexOfSessionId)) {
                                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                            }
                            String _tmpVisitId = null;
                            if (!_cursor.isNull(_cursorIndexOfVisitId)) {
                                _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                            }
                            // A NULL segments or properties column reaches its converter as null.
                            List<Integer> _tmpSegments = ListIntConverter.INSTANCE.fromFlattenedList(!_cursor.isNull(_cursorIndexOfSegments) ? _cursor.getString(_cursorIndexOfSegments) : null);
                            Map<String, Object> _tmpProperties = MapConverter.INSTANCE.fromFlattenedMap(!_cursor.isNull(_cursorIndexOfProperties) ? _cursor.getString(_cursorIndexOfProperties) : null);
                            String _tmpWelredorId = null;
                            if (!_cursor.isNull(_cursorIndexOfWelredorId)) {
                                _tmpWelredorId = _cursor.getString(_cursorIndexOfWelredorId);
                            }
                            // Arguments follow the column order id, userId, name, time, sessionId,
                            // visitId, segments, properties, welredorId.
                            EventEntity _item = new EventEntity(_tmpId, _tmpUserId, _tmpName, _tmpTime, _tmpSessionId, _tmpVisitId, _tmpSegments, _tmpProperties, _tmpWelredorId);
                            _result.add(_item);
                        }
                        EventDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }

            // Returns the bound query to Room's pool when the callable is collected; until then
            // every subscription of the Single reuses it with the same userId.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Sets welredorId and time on one event by id and leaves its other columns as they are; an
     * unknown eventId changes no row and raises no error, and a null date or welredorId stores
     * NULL.
     */
    @Override
    public void setWelredorIdAndTime(long eventId, Date date, String welredorId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateWelredorStatement.acquire();
        if (welredorId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, welredorId);
        }
        Long dbTime = Converters.INSTANCE.dateToTimestamp(date);
        if (dbTime == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, dbTime.longValue());
        }
        stmt.bindLong(3, eventId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateWelredorStatement.release(stmt);
        }
    }

    /**
     * Returns every event with no userId, oldest first, the same set countUnprocessedEvents
     * counts.
     */
    @Override
    public Single<List<EventEntity>> unprocessedEvents() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM events\n        WHERE userId is NULL\n        ORDER BY time ASC\n        ", 0);
        return RxRoom.createSingle(new Callable<List<EventEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<EventEntity> call() throws IOException {
                // Mapping matches processedEventsForUser; only the WHERE clause differs.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(EventDaoImpl.this.database, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                        int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
                        int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
                        int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
                        int _cursorIndexOfWelredorId = CursorUtil.getColumnIndexOrThrow(_cursor, "welredorId");
                        List<EventEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpUserId = null;
                            if (!_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            String _tmpName = null;
                            if (!_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            Long _tmp = null;
                            if (!_cursor.isNull(_cursorIndexOfTime)) {
                                _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
                            }
                            Date _tmpTime = Converters.fromTimestamp(_tmp);
                            String _tmpSessionId = null;
                            if (!_cursor.isNull(_cursorIndexOfSessionId)) {
                                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                            }
                            String _tmpVisitId = null;
                            if (!_cursor.isNull(_cursorIndexOfVisitId)) {
                                _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                            }
                            List<Integer> _tmpSegments = ListIntConverter.INSTANCE.fromFlattenedList(!_cursor.isNull(_cursorIndexOfSegments) ? _cursor.getString(_cursorIndexOfSegments) : null);
                            Map<String, Object> _tmpProperties = MapConverter.INSTANCE.fromFlattenedMap(!_cursor.isNull(_cursorIndexOfProperties) ? _cursor.getString(_cursorIndexOfProperties) : null);
                            String _tmpWelredorId = null;
                            if (!_cursor.isNull(_cursorIndexOfWelredorId)) {
                                _tmpWelredorId = _cursor.getString(_cursorIndexOfWelredorId);
                            }
                            EventEntity _item = new EventEntity(_tmpId, _tmpUserId, _tmpName, _tmpTime, _tmpSessionId, _tmpVisitId, _tmpSegments, _tmpProperties, _tmpWelredorId);
                            _result.add(_item);
                        }
                        EventDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns events whose welredorId is 'UNPUBLISHED' and that already have a userId, oldest
     * first.
     */
    @Override
    public Single<List<EventEntity>> unpublishedEvents() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ORDER BY time ASC\n        ", 0);
        return RxRoom.createSingle(new Callable<List<EventEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<EventEntity> call() throws IOException {
                // Read in a transaction like the other lists, so the rows are taken in one
                // consistent pass.
                EventDaoImpl.this.database.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(EventDaoImpl.this.database, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                        int _cursorIndexOfVisitId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitId");
                        int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
                        int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
                        int _cursorIndexOfWelredorId = CursorUtil.getColumnIndexOrThrow(_cursor, "welredorId");
                        List<EventEntity> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpUserId = null;
                            if (!_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            String _tmpName = null;
                            if (!_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            Long _tmp = null;
                            if (!_cursor.isNull(_cursorIndexOfTime)) {
                                _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
                            }
                            Date _tmpTime = Converters.fromTimestamp(_tmp);
                            String _tmpSessionId = null;
                            if (!_cursor.isNull(_cursorIndexOfSessionId)) {
                                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                            }
                            String _tmpVisitId = null;
                            if (!_cursor.isNull(_cursorIndexOfVisitId)) {
                                _tmpVisitId = _cursor.getString(_cursorIndexOfVisitId);
                            }
                            List<Integer> _tmpSegments = ListIntConverter.INSTANCE.fromFlattenedList(!_cursor.isNull(_cursorIndexOfSegments) ? _cursor.getString(_cursorIndexOfSegments) : null);
                            Map<String, Object> _tmpProperties = MapConverter.INSTANCE.fromFlattenedMap(!_cursor.isNull(_cursorIndexOfProperties) ? _cursor.getString(_cursorIndexOfProperties) : null);
                            String _tmpWelredorId = null;
                            if (!_cursor.isNull(_cursorIndexOfWelredorId)) {
                                _tmpWelredorId = _cursor.getString(_cursorIndexOfWelredorId);
                            }
                            EventEntity _item = new EventEntity(_tmpId, _tmpUserId, _tmpName, _tmpTime, _tmpSessionId, _tmpVisitId, _tmpSegments, _tmpProperties, _tmpWelredorId);
                            _result.add(_item);
                        }
                        EventDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    EventDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Updates each entity by id in one transaction and returns the total number of rows changed;
     * for three entities where one id has no row the result is 2, and an empty list returns 0.
     */
    @Override
    public int updateEvents(List<EventEntity> events) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int result = this.updateAdapter.handleMultiple(events);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }
}
