package com.wd.mobile.player.media.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wd.mobile.core.data.model.podcasts.PodcastsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the Podcasts table. The two list reads are Flows that emit again after each write.
 */
public final class PodcastsDao_Impl implements PodcastsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PodcastsEntity> __insertionAdapterOfPodcastsEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PodcastsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPodcastsEntity = new EntityInsertionAdapter<PodcastsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Podcasts` (`id`,`brand_id`,`image_url`,`podcast_title`,`podcast_description`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PodcastsEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBrandId());
        statement.bindString(3, entity.getImageUrl());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getDescription());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM podcasts";
      }
    };
  }

  @Override
  public Object insertAll(final List<PodcastsEntity> podcasts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPodcastsEntity.insert(podcasts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The clear and the insert share one transaction, so readers never see the table empty.
  @Override
  public Object clearAllAndInsert(final List<PodcastsEntity> podcasts,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> PodcastsDao.super.clearAllAndInsert(podcasts, __cont), $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PodcastsEntity>> getPodcasts() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM podcasts", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"podcasts"}, new Callable<List<PodcastsEntity>>() {
      @Override
      @NonNull
      public List<PodcastsEntity> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PodcastsEntity>> getPodcastsByBrandId(final String brandId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM podcasts WHERE brand_id = ?", 1);
    _statement.bindString(1, brandId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"podcasts"}, new Callable<List<PodcastsEntity>>() {
      @Override
      @NonNull
      public List<PodcastsEntity> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The row must exist: an unknown id throws instead of returning null.
  @Override
  public Object getPodcastsByPodcastId(final String podcastId,
      final Continuation<? super PodcastsEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM podcasts WHERE id = ?", 1);
    _statement.bindString(1, podcastId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PodcastsEntity>() {
      @Override
      @NonNull
      public PodcastsEntity call() throws Exception {
        try {
          final List<PodcastsEntity> _list = readAll(_statement);
          if (_list.isEmpty()) {
            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.wd.mobile.core.data.model.podcasts.PodcastsEntity>.");
          }
          return _list.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<PodcastsEntity> readAll(final RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "podcast_description");
      final List<PodcastsEntity> _result = new ArrayList<PodcastsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PodcastsEntity(_cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfBrandId), _cursor.getString(_cursorIndexOfImageUrl),
            _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfDescription)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
