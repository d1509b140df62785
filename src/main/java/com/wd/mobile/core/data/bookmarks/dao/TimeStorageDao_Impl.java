/*
 * Stores and reads one time value per id in the time_map table through Room. Each operation is
 * exposed as an RxJava Completable or Single that does no database work until it is subscribed.
 * The constructor builds two reusable statement helpers on the same database: an insert-or-replace
 * adapter used by add, and a shared update statement used by set. get builds a fresh pooled query
 * on each call. Writes run inside a transaction that is marked successful only after the statement
 * returns, so an exception rolls the write back.
 */
package com.wd.mobile.core.data.bookmarks.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wd.mobile.core.data.database.models.PlayerTimeMapEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class TimeStorageDao_Impl implements TimeStorageDao {
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, adding an entity whose id already has a row replaces
   * that row's time instead of failing on the duplicate.
   */
  private final EntityInsertionAdapter<PlayerTimeMapEntity> __insertionAdapterOfPlayerTimeMapEntity;

  private final SharedSQLiteStatement __preparedStmtOfSet;

  public TimeStorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerTimeMapEntity = new EntityInsertionAdapter<PlayerTimeMapEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `time_map` (`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerTimeMapEntity value) {
        // A null id is bound as SQL NULL, since bindString is never given a null here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTime());
      }
    };
    // The shared statement is reused across calls, so every use must acquire it and then release
    // it.
    this.__preparedStmtOfSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE time_map SET time = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable add(final PlayerTimeMapEntity timeMapEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // begin, mark successful, end: endTransaction commits only if setTransactionSuccessful was
        // reached, so a failed insert leaves the table unchanged and the Completable errors.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayerTimeMapEntity.insert(timeMapEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<PlayerTimeMapEntity> get(String id) {
    final String _sql = "SELECT * FROM time_map WHERE id = ?";
    // Acquires a pooled query with one argument slot and binds the id once. The query is released
    // only in the callable's finalize, so resubscribing to the same Single reruns the query with
    // the same bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<PlayerTimeMapEntity>() {
      @Override
      public PlayerTimeMapEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if the result has no such column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final PlayerTimeMapEntity _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new PlayerTimeMapEntity(_tmpId,_tmpTime);
          } else {
            _result = null;
          }
          // When no row matches the id, the Single fails with EmptyResultSetException instead of
          // emitting null, because a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable set(final String id, final long time) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSet.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL: time fills placeholder 1 and id fills placeholder 2.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // An id with no row is updated zero times and still completes without error; set never
          // inserts, so a new id needs add.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The release sits in finally after endTransaction, so the shared statement is handed
          // back even when the update throws.
          __preparedStmtOfSet.release(_stmt);
        }
      }
    });
  }
}
