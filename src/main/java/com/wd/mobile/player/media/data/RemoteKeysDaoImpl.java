/*
 * Implements the remote-key store against Room, running each operation as a suspend call through
 * CoroutinesRoom.execute. Inserts go through an INSERT OR REPLACE adapter, and deletes go through
 * one pooled statement bound to the podcast id. Both writes run inside a transaction that rolls
 * back if the statement throws. Lookups bind the id to a pooled query, read at most the first row,
 * and release the cursor and query in a finally block.
 */
package com.wd.mobile.player.media.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wd.mobile.core.data.model.podcasts.EpisodesRemoteKeys;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RemoteKeysDaoImpl implements RemoteKeysDao {
  private final RoomDatabase database;

  // Unlike an upsert, conflict handling is done by SQLite itself through the OR REPLACE clause in
  // the statement text.
  private final EntityInsertionAdapter<EpisodesRemoteKeys> insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public RemoteKeysDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<EpisodesRemoteKeys>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The three placeholders are filled by bind in the order podcastId, nextPage, lastUpdated.
        return "INSERT OR REPLACE INTO `episodes_remote_keys` (`podcastId`,`nextPage`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EpisodesRemoteKeys entity) {
        statement.bindString(1, entity.getPodcastId());
        // A missing next page is stored as SQL NULL rather than 0, so reads can tell the two
        // apart.
        if (entity.getNextPage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getNextPage());
        }
        // lastUpdated is a primitive-compatible long and is always bound as a number.
        statement.bindLong(3, entity.getLastUpdated());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM episodes_remote_keys WHERE podcastId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final EpisodesRemoteKeys episodesRemoteKeys,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back.
        database.beginTransaction();
        try {
          insertAdapter.insert(episodesRemoteKeys);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remoteKeyById(final String query,
      final Continuation<? super EpisodesRemoteKeys> $completion) {
    final String _sql = "SELECT * FROM episodes_remote_keys WHERE podcastId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<EpisodesRemoteKeys>() {
      @Override
      @Nullable
      public EpisodesRemoteKeys call() throws Exception {
        // The column indexes are resolved by name, so a schema missing any of the three columns
        // throws before a row is read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPodcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "podcastId");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final EpisodesRemoteKeys _result;
          // Only the first row is read; with no matching podcastId the call resumes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpPodcastId;
            _tmpPodcastId = _cursor.getString(_cursorIndexOfPodcastId);
            final Integer _tmpNextPage;
            // The isNull check keeps NULL as a null Integer. For example, a stored row ("p1",
            // NULL, 5000) reads back with nextPage null, whereas a plain getInt would have
            // returned 0.
            if (_cursor.isNull(_cursorIndexOfNextPage)) {
              _tmpNextPage = null;
            } else {
              _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new EpisodesRemoteKeys(_tmpPodcastId,_tmpNextPage,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to the pool only after the cursor is closed, whether or not the
          // read threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String query, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts; the outer finally releases it even
        // when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, query);
        try {
          database.beginTransaction();
          try {
            // The number of deleted rows is ignored, so deleting an absent id completes normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because this class needs no externally supplied converter instances.
    return Collections.emptyList();
  }
}
