/*
 * Keeps error reports in the SQLite table errors through Room. It offers suspending calls to
 * insert, count, cull, mark as published and delete rows, plus a Flow of the rows not yet
 * published. Each write goes through CoroutinesRoom.execute and runs inside its own transaction,
 * so a failure rolls back that one statement. Platform, HostApp and Date fields pass through the
 * same converter objects when binding and when reading, so stored text and entity values stay in
 * step. The insert and the two fixed deletes are built once in the constructor and shared across
 * calls, while the IN-list update and the read queries are assembled per call.
 */
package com.welredor.android.internal.errorreporting.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welredor.android.context.Platform;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;
import com.welredor.android.internal.errorreporting.db.model.HostApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import converters.Converters;
import converters.PlatformConverters;

import errorconverters.HostAppConverters;

/**
 * Each suspending method takes the caller's Continuation and returns whatever CoroutinesRoom or
 * withTransaction returns, which is the Java form of a Kotlin suspend function.
 */
public final class ErrorDaoImpl extends ErrorDao {

    /**
     * Supplies transactions, compiled statements and query execution to every method in this
     * class.
     */
    public final RoomDatabase database;

    /**
     * Used only by insertError. Its bind method fills the thirteen placeholders of the insert from
     * a single entity each time a row is inserted.
     */
    public final EntityInsertionAdapter<ErrorEntity> insertionAdapter;

    /**
     * Shared statement: acquire hands out the compiled delete and release gives it back. Every use
     * must therefore pair the two, as deleteErrorsBefore does in its finally block.
     */
    public final SharedSQLiteStatement deleteOlderStatement;

    /**
     * Shared the same way as deleteOlderStatement, with deleteAllErrors pairing acquire and
     * release in a finally block.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * All three helpers hold this same database, so the field must be assigned before they are
     * built.
     */
    public ErrorDaoImpl(RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<ErrorEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the id for a
                // new entity built with id 0. OR ABORT makes any constraint clash fail the insert
                // with an exception instead of replacing a row.
                return "INSERT OR ABORT INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`,`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`,`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
                // Placeholder numbers follow the column list in createQuery, from 1 for id to 13
                // for isPublished. Adding a column means changing both the SQL and these indexes
                // together.
                stmt.bindLong(1, value.getId());

                // Platform is stored as the converter's text. A null result is bound as NULL
                // because the Android statement API rejects null in bindString.
                String _tmp = PlatformConverters.INSTANCE.fromPlatform(value.getPlatform());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Each nullable string field gets the same null check before binding, for the same
                // reason.
                if (value.getSdkVersion() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSdkVersion());
                }

                if (value.getQlRuntimeVersion() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getQlRuntimeVersion());
                }
                if (value.getWelredorJavascriptVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWelredorJavascriptVersion());
                }
                // The timestamp column holds the Long from Converters.dateToTimestamp.
                // countErrorsSince and deleteErrorsBefore convert their bound date the same way,
                // so all three compare like with like.
                Long _tmp_1 = Converters.dateToTimestamp(value.getTimeStamp());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }

                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getErrorMessage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getErrorMessage());
                }
                if (value.getStackTrace() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStackTrace());
                }
                if (value.getAdditionDetails() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAdditionDetails());
                }

                // Host app is stored as converter text, with a null result bound as NULL just like
                // platform.
                String _tmp_2 = HostAppConverters.INSTANCE.fromHostApp(value.getHostApp());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                if (value.getDevice() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDevice());
                }
                // The boolean is stored as 1 or 0. unpublishedErrors filters on exactly 0 and
                // reads any nonzero value back as true.
                stmt.bindLong(13, (value.isPublished()) ? 1L : 0L);
            }
        };
        deleteOlderStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes rows whose timeStamp is strictly below the bound, so a row at exactly
                // the bound survives and countErrorsSince's >= still counts it. For example, rows
                // at 100, 200 and 300 with a bound of 200 leave 200 and 300. A NULL bound matches
                // no row, because any comparison with NULL is never true.
                return "\n"
                        + "        DELETE FROM errors\n"
                        + "        WHERE id IN ( SELECT id\n"
                        + "                      FROM errors\n"
                        + "                      WHERE timeStamp < ?)\n"
                        + "    ";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this empties the table whether or not rows are published.
                return "\n"
                        + "        DELETE FROM errors\n"
                        + "    ";
            }
        };
    }

    @Override
    public Object countErrorsSince(final Date date, Continuation<? super Integer> continuation) {
        // Counts rows at or after the date, the exact complement of deleteErrorsBefore's strict
        // less-than. With rows at 100, 200 and 300 and a date of 200, the count is 2.
        final String _sql = "\n"
                + "        SELECT count(*) FROM errors\n"
                + "        WHERE timeStamp >= ?\n"
                + "        ";
        // Pooled query object with one argument slot. It is released in the finally block after
        // the cursor is read, so it serves this single call only.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date binds NULL, and timeStamp >= NULL is never true, so the count then comes
        // back as 0.
        final Long _tmp = Converters.dateToTimestamp(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // Lets cancelling the calling coroutine interrupt the query while it runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a single read runs without opening a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<Integer>() {

                    @Override
                    public Integer call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final Integer _result;
                            // count(*) yields exactly one row, so in practice the result is the
                            // non-null count; the null branches only cover an empty cursor or a
                            // NULL cell.
                            if (_cursor.moveToFirst()) {
                                final Integer _tmp;
                                if (_cursor.isNull(0)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(0);
                                }
                                _result = _tmp;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Closing the cursor and then releasing the pooled statement happen
                            // even when reading throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object deleteErrorsBefore(final Date date, Continuation<? super Unit> continuation) {
        // true sends the work to Room's transaction path; the callable still opens and commits its
        // own transaction around the delete.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The statement is acquired before binding and released in finally, so the
                        // next call can reuse the compiled delete.
                        final SupportSQLiteStatement _stmt = deleteOlderStatement.acquire();
                        int _argIndex = 1;
                        final Long _tmp = Converters.dateToTimestamp(date);
                        if (_tmp == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindLong(_argIndex, _tmp);
                        }
                        // setTransactionSuccessful is reached only when executeUpdateDelete
                        // returns normally. An exception skips it, and endTransaction then rolls
                        // the delete back.
                        database.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteOlderStatement.release(_stmt);
                        }
                    }
                },
                continuation);
    }

    /**
     * The inherited body receives transactionContinuation. Whatever database work it does through
     * this DAO therefore shares one transaction, which commits when the body returns and rolls
     * back if it throws.
     */
    @Override
    public Object cullAndAttemptToReportError(final ErrorEntity errorEntity, final Date date, final int count, Continuation<? super Long> continuation) {
        // Runs the inherited cull-and-report logic inside a single transaction
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> ErrorDaoImpl.super.cullAndAttemptToReportError(errorEntity, date, count, transactionContinuation),
                continuation);
    }

    @Override
    public Object insertError(final ErrorEntity errorEntity, Continuation<? super Long> continuation) {
        // true routes the insert through Room's transaction path.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        database.beginTransaction();
                        try {
                            // Returns the new row id. Because of the nullif in the insert SQL, an
                            // entity carrying id 0 comes back with the id SQLite chose.
                            final Long _result = insertionAdapter.insertAndReturnId(errorEntity);
                            // Commit happens only after the insert succeeds; a thrown error leaves
                            // the transaction unmarked so endTransaction rolls it back.
                            database.setTransactionSuccessful();
                            return _result;
                        } finally {
                            database.endTransaction();
                        }
                    }
                },
                continuation);
    }

    @Override
    public Object deleteAllErrors(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired outside the try but released in finally, like the other shared delete.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object setPublished(final long[] ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The IN list is built on every call because its placeholder count equals
                // ids.length. For example, ids {4, 7} give "IN (?,?)", with 4 bound to slot 1 and
                // 7 to slot 2.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("\n");
                _stringBuilder.append("        UPDATE errors SET isPublished = 1");
                _stringBuilder.append("\n");
                _stringBuilder.append("        WHERE id IN (");
                final int _inputSize = ids.length;
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                _stringBuilder.append("\n");
                _stringBuilder.append("        ");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh rather than shared, since the SQL text changes with the number of
                // ids.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                // Slots are filled in array order, starting at 1, one slot per id.
                for (long _item : ids) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                database.beginTransaction();
                try {
                    // Ids missing from the table update nothing. A repeated id sets the same row
                    // to 1 again, with no further effect.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ErrorEntity>> unpublishedErrors() {
        final String _sql = "\n"
                + "        SELECT * FROM errors\n"
                + "        WHERE isPublished = 0\n"
                + "        ";
        // No arguments. The same query object serves every re-run of the flow and is released only
        // in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow re-runs call whenever Room reports a change to the errors table. Rows marked by
        // setPublished therefore drop out of the next emitted list.
        return CoroutinesRoom.createFlow(database, true, new String[]{"errors"},
                new Callable<List<ErrorEntity>>() {

                    @Override
                    public List<ErrorEntity> call() throws Exception {
                        // Reading inside a transaction gives the whole list from one consistent
                        // state of the table.
                        database.beginTransaction();
                        try {
                            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                            try {
                                // Columns are found by name because SELECT * leaves their order to
                                // the table definition. A missing column throws here instead of
                                // reading the wrong data.
                                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                                final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                                final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
                                final int _cursorIndexOfQlRuntimeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "qlRuntimeVersion");
                                final int _cursorIndexOfWelredorJavascriptVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "welredorJavascriptVersion");
                                final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                                final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                                final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
                                final int _cursorIndexOfStackTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stackTrace");
                                final int _cursorIndexOfAdditionDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionDetails");
                                final int _cursorIndexOfHostApp = CursorUtil.getColumnIndexOrThrow(_cursor, "hostApp");
                                final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                                final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
                                // getCount only presizes the list; rows are still added one per
                                // moveToNext.
                                final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
                                while (_cursor.moveToNext()) {
                                    final ErrorEntity _item;
                                    final long _tmpId;
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                    final Platform _tmpPlatform;
                                    final String _tmp;
                                    if (_cursor.isNull(_cursorIndexOfPlatform)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getString(_cursorIndexOfPlatform);
                                    }
                                    // Platform text, or null, goes back through the same converter
                                    // used when binding.
                                    _tmpPlatform = PlatformConverters.INSTANCE.toPlatform(_tmp);
                                    final String _tmpSdkVersion;
                                    if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
                                        _tmpSdkVersion = null;
                                    } else {
                                        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
                                    }
                                    final String _tmpQlRuntimeVersion;
                                    if (_cursor.isNull(_cursorIndexOfQlRuntimeVersion)) {
                                        _tmpQlRuntimeVersion = null;
                                    } else {
                                        _tmpQlRuntimeVersion = _cursor.getString(_cursorIndexOfQlRuntimeVersion);
                                    }
                                    final String _tmpWelredorJavascriptVersion;
                                    if (_cursor.isNull(_cursorIndexOfWelredorJavascriptVersion)) {
                                        _tmpWelredorJavascriptVersion = null;
                                    } else {
                                        _tmpWelredorJavascriptVersion = _cursor.getString(_cursorIndexOfWelredorJavascriptVersion);
                                    }
                                    final Date _tmpTimeStamp;
                                    final Long _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getLong(_cursorIndexOfTimeStamp);
                                    }
                                    // The stored Long becomes a Date through
                                    // Converters.fromTimestamp, and a NULL column passes null in.
                                    _tmpTimeStamp = Converters.fromTimestamp(_tmp_1);
                                    final String _tmpUserId;
                                    if (_cursor.isNull(_cursorIndexOfUserId)) {
                                        _tmpUserId = null;
                                    } else {
                                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                    }
                                    final String _tmpErrorMessage;
                                    if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                                        _tmpErrorMessage = null;
                                    } else {
                                        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                                    }
                                    final String _tmpStackTrace;
                                    if (_cursor.isNull(_cursorIndexOfStackTrace)) {
                                        _tmpStackTrace = null;
                                    } else {
                                        _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
                                    }
                                    final String _tmpAdditionDetails;
                                    if (_cursor.isNull(_cursorIndexOfAdditionDetails)) {
                                        _tmpAdditionDetails = null;
                                    } else {
                                        _tmpAdditionDetails = _cursor.getString(_cursorIndexOfAdditionDetails);
                                    }
                                    final HostApp _tmpHostApp;
                                    final String _tmp_2;
                                    if (_cursor.isNull(_cursorIndexOfHostApp)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = _cursor.getString(_cursorIndexOfHostApp);
                                    }
                                    // Host app text, or null, is decoded by the same converter
                                    // used in bind.
                                    _tmpHostApp = HostAppConverters.INSTANCE.toHostApp(_tmp_2);
                                    final String _tmpDevice;
                                    if (_cursor.isNull(_cursorIndexOfDevice)) {
                                        _tmpDevice = null;
                                    } else {
                                        _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
                                    }
                                    final boolean _tmpIsPublished;
                                    final int _tmp_3;
                                    // isPublished is read as an int with no null check, and any
                                    // nonzero value counts as true.
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublished);
                                    _tmpIsPublished = _tmp_3 != 0;
                                    _item = new ErrorEntity(_tmpId,_tmpPlatform,_tmpSdkVersion,_tmpQlRuntimeVersion,_tmpWelredorJavascriptVersion,_tmpTimeStamp,_tmpUserId,_tmpErrorMessage,_tmpStackTrace,_tmpAdditionDetails,_tmpHostApp,_tmpDevice,_tmpIsPublished);
                                    _result.add(_item);
                                }
                                // Marked successful only after every row is built; the outer
                                // finally ends the transaction either way.
                                database.setTransactionSuccessful();
                                return _result;
                            } finally {
                                _cursor.close();
                            }
                        } finally {
                            database.endTransaction();
                        }
                    }

                    @Override
                    public void finalize() {
                        // Release is tied to this callable being finalized, because the statement
                        // must stay valid for every re-query while the flow is collected.
                        _statement.release();
                    }
                });
    }

    /**
     * Returns an empty list: the converters this DAO uses are reached directly through static
     * calls or their INSTANCE fields, so none has to be supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
