package com.wd.mobile.player.media.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wd.mobile.core.data.live.local.LiveStationEntity;
import com.wd.mobile.core.data.live.local.LiveVideoType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the live_stations table, keyed by stream url. Dates are stored as text through
 * LocalDateTimeConverter and the video type by its enum name.
 */
public final class LiveStationDao_Impl implements LiveStationDao {
  private final RoomDatabase __db;

  private final EntityUpsertionAdapter<LiveStationEntity> __upsertionAdapterOfLiveStationEntity;

  public LiveStationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfLiveStationEntity = new EntityUpsertionAdapter<LiveStationEntity>(new EntityInsertionAdapter<LiveStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `live_stations` (`streamUrl`,`stationId`,`brandId`,`title`,`startTime`,`endTime`,`presenterUrl`,`thumbnailUrl`,`hasLiveGames`,`liveVideoType`,`videoId`,`description`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LiveStationEntity entity) {
        bindAll(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<LiveStationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `live_stations` SET `streamUrl` = ?,`stationId` = ?,`brandId` = ?,`title` = ?,`startTime` = ?,`endTime` = ?,`presenterUrl` = ?,`thumbnailUrl` = ?,`hasLiveGames` = ?,`liveVideoType` = ?,`videoId` = ?,`description` = ?,`lastUpdated` = ? WHERE `streamUrl` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LiveStationEntity entity) {
        bindAll(statement, entity);
        statement.bindString(14, entity.getStreamUrl());
      }
    });
  }

  private static void bindAll(final SupportSQLiteStatement statement, final LiveStationEntity entity) {
    statement.bindString(1, entity.getStreamUrl());
    statement.bindString(2, entity.getStationId());
    statement.bindString(3, entity.getBrandId());
    statement.bindString(4, entity.getTitle());
    statement.bindString(5, LocalDateTimeConverter.fromLocalDate(entity.getStartTime()));
    statement.bindString(6, LocalDateTimeConverter.fromLocalDate(entity.getEndTime()));
    statement.bindString(7, entity.getPresenterUrl());
    statement.bindString(8, entity.getThumbnailUrl());
    statement.bindLong(9, entity.getHasLiveGames() ? 1 : 0);
    statement.bindString(10, entity.getLiveVideoType().name());
    statement.bindString(11, entity.getVideoId());
    statement.bindString(12, entity.getDescription());
    statement.bindString(13, LocalDateTimeConverter.fromLocalDate(entity.getLastUpdated()));
  }

  @Override
  public Object insertAll(final List<LiveStationEntity> stations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfLiveStationEntity.upsert(stations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LiveStationEntity>> stations() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM live_stations", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"live_stations"}, new Callable<List<LiveStationEntity>>() {
      @Override
      @NonNull
      public List<LiveStationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LiveStationEntity> _result = new ArrayList<LiveStationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new LiveStationEntity(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stationId")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "brandId")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                LocalDateTimeConverter.toLocalDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "startTime"))),
                LocalDateTimeConverter.toLocalDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "endTime"))),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "presenterUrl")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveGames")) != 0,
                LiveVideoType.valueOf(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "liveVideoType"))),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "videoId")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "description")),
                LocalDateTimeConverter.toLocalDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated")))));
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
