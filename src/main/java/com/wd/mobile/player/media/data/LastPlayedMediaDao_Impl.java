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

import com.wd.mobile.core.data.model.LastPlayedMediaEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the media_history table, which keeps the one last played media under the id
 * last_played_media.
 */
public final class LastPlayedMediaDao_Impl implements LastPlayedMediaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastPlayedMediaEntity> __insertionAdapterOfLastPlayedMediaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LastPlayedMediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastPlayedMediaEntity = new EntityInsertionAdapter<LastPlayedMediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `media_history` (`id`,`media_id`,`title`,`description`,`content_url`,`mediaType`,`thumbnail`,`startTime`,`endTime`,`showImageUrl`,`stationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastPlayedMediaEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getMediaId());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getContentUrl());
        statement.bindLong(6, entity.getMediaType());
        statement.bindString(7, entity.getThumbnail());
        statement.bindLong(8, entity.getStartTime());
        statement.bindLong(9, entity.getEndTime());
        statement.bindString(10, entity.getShowImageUrl());
        statement.bindString(11, entity.getStationId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM media_history";
      }
    };
  }

  @Override
  public Object insert(final LastPlayedMediaEntity lastPlayedMediaEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastPlayedMediaEntity.insert(lastPlayedMediaEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastPlayedMedia(final Continuation<? super LastPlayedMediaEntity> $completion) {
    final String _sql = "SELECT * FROM media_history WHERE id LIKE 'last_played_media'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastPlayedMediaEntity>() {
      @Override
      @Nullable
      public LastPlayedMediaEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LastPlayedMediaEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new LastPlayedMediaEntity(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "media_id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content_url")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "endTime")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "showImageUrl")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stationId")));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<LastPlayedMediaEntity> observeLast() {
    final String _sql = "SELECT * FROM media_history WHERE id LIKE 'last_played_media'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"media_history"}, new Callable<LastPlayedMediaEntity>() {
      @Override
      @Nullable
      public LastPlayedMediaEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LastPlayedMediaEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new LastPlayedMediaEntity(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "media_id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content_url")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "endTime")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "showImageUrl")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stationId")));
          } else {
            _result = null;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
