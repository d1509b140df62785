/*
 * Stores and reads station configuration rows in the stations_config table through Room. insertAll
 * writes a whole list in one transaction on a coroutine. liveStations and scheduleStations each
 * return a Flow that re-runs its filtered query whenever that table changes, and turns every row
 * into a StationConfigEntity. All three methods share the RoomDatabase and the upsertion adapter,
 * both set once in the constructor. Boolean fields are kept as 0/1 integers in both directions, so
 * the bind methods and the read mappers must agree on column order and encoding.
 */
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

import com.wd.mobile.core.data.brand.local.StationConfigEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements the StationConfigDao contract with hand-bound SQL against the single stations_config
 * table. Any column change must be mirrored in the insert and update SQL, both bind methods and
 * both read mappers.
 */
public final class ConfigDaoImpl implements StationConfigDao {
  /**
   * Database handle shared by every query and transaction here. It is also the source of table
   * invalidation that makes the two Flows re-query.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insertAll call. Room's upsertion adapter
   * runs the INSERT first. When that INSERT fails on a unique-constraint conflict, it runs the
   * UPDATE for that entity instead.
   */
  public final EntityUpsertionAdapter<StationConfigEntity> __upsertionAdapterOfStationConfigEntity;

  public ConfigDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfStationConfigEntity = new EntityUpsertionAdapter<StationConfigEntity>(new EntityInsertionAdapter<StationConfigEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StationConfigEntity entity) {
        // Positions 1 to 10 follow the column list in createQuery. If either side is reordered,
        // values are silently written into the wrong columns.
        statement.bindString(1, entity.getStationId());
        statement.bindString(2, entity.getStreamUrl());
        statement.bindString(3, entity.getMobileStreamUrl());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getLogoUrl());
        // Booleans are stored as integers: true binds 1 and false binds 0, so a disabled station
        // writes 0 into isEnabled.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isScheduleEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getDisplayName());
        final int _tmp_2 = entity.getHasRecentlyPlayed() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.getHasLiveGames() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO `stations_config` (`stationId`,`streamUrl`,`mobileStreamUrl`,`description`,`logoUrl`,`isEnabled`,`isScheduleEnabled`,`displayName`,`hasRecentlyPlayed`,`hasLiveGames`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<StationConfigEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StationConfigEntity entity) {
        // Positions 1 to 10 match the insert binding and fill the SET clause in the same column
        // order.
        statement.bindString(1, entity.getStationId());
        statement.bindString(2, entity.getStreamUrl());
        statement.bindString(3, entity.getMobileStreamUrl());
        statement.bindString(4, entity.getDescription());
        statement.bindString(5, entity.getLogoUrl());
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isScheduleEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getDisplayName());
        final int _tmp_2 = entity.getHasRecentlyPlayed() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.getHasLiveGames() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // Position 11 fills the WHERE clause, so the row whose stationId equals the entity's is
        // overwritten. stationId in SET gets that same value, so the key itself does not change.
        statement.bindString(11, entity.getStationId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE `stations_config` SET `stationId` = ?,`streamUrl` = ?,`mobileStreamUrl` = ?,`description` = ?,`logoUrl` = ?,`isEnabled` = ?,`isScheduleEnabled` = ?,`displayName` = ?,`hasRecentlyPlayed` = ?,`hasLiveGames` = ? WHERE `stationId` = ?";
      }
    });
  }

  @Override
  public Object insertAll(final List<StationConfigEntity> stations,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable as a transaction in its coroutine context. The
    // caller suspends until $completion is resumed with Unit or with the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any upsert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every entity back. An empty list commits without
        // writing anything.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfStationConfigEntity.upsert(stations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even on failure, so the transaction is never left open on this connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<StationConfigEntity>> liveStations() {
    // SQLite treats the bare column as a truth value, so rows holding 1 in isEnabled match and
    // rows holding 0 do not.
    final String _sql = "SELECT * FROM stations_config WHERE isEnabled";
    // The query has zero bind arguments. The pooled statement is released only in finalize below,
    // not after each run, because the Flow reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() and emits a new list each time a write such as insertAll invalidates
    // stations_config. The false flag means the read itself runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"stations_config"}, new Callable<List<StationConfigEntity>>() {
      @Override
      @NonNull
      public List<StationConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query rather than assumed from the
          // SELECT * order. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfMobileStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileStreamUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfIsScheduleEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleEnabled");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfHasRecentlyPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRecentlyPlayed");
          final int _cursorIndexOfHasLiveGames = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveGames");
          // Pre-sized to the row count. No matching rows yields an empty list, not null.
          final List<StationConfigEntity> _result = new ArrayList<StationConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StationConfigEntity _item;
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpMobileStreamUrl;
            _tmpMobileStreamUrl = _cursor.getString(_cursorIndexOfMobileStreamUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            // Integer flags become booleans by comparing with 0, so 1 reads back as true and 0 as
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpIsScheduleEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsScheduleEnabled);
            _tmpIsScheduleEnabled = _tmp_1 != 0;
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final boolean _tmpHasRecentlyPlayed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasRecentlyPlayed);
            _tmpHasRecentlyPlayed = _tmp_2 != 0;
            final boolean _tmpHasLiveGames;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasLiveGames);
            _tmpHasLiveGames = _tmp_3 != 0;
            // Argument order must match the entity constructor, which uses the same column order
            // as the bindings.
            _item = new StationConfigEntity(_tmpStationId,_tmpStreamUrl,_tmpMobileStreamUrl,_tmpDescription,_tmpLogoUrl,_tmpIsEnabled,_tmpIsScheduleEnabled,_tmpDisplayName,_tmpHasRecentlyPlayed,_tmpHasLiveGames);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping a row does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query object only once the callable is garbage collected, since the
        // Flow may run the statement again for as long as it is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<StationConfigEntity>> scheduleStations() {
    // Same pattern as liveStations but filtered on isScheduleEnabled. A station with both flags
    // set appears in both streams.
    final String _sql = "SELECT * FROM stations_config WHERE isScheduleEnabled";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"stations_config"}, new Callable<List<StationConfigEntity>>() {
      @Override
      @NonNull
      public List<StationConfigEntity> call() throws Exception {
        // This row mapping duplicates the one in liveStations, so a column change must be made in
        // both.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfMobileStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileStreamUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfIsScheduleEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleEnabled");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfHasRecentlyPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRecentlyPlayed");
          final int _cursorIndexOfHasLiveGames = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveGames");
          final List<StationConfigEntity> _result = new ArrayList<StationConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StationConfigEntity _item;
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpMobileStreamUrl;
            _tmpMobileStreamUrl = _cursor.getString(_cursorIndexOfMobileStreamUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final boolean _tmpIsScheduleEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsScheduleEnabled);
            _tmpIsScheduleEnabled = _tmp_1 != 0;
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final boolean _tmpHasRecentlyPlayed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasRecentlyPlayed);
            _tmpHasRecentlyPlayed = _tmp_2 != 0;
            final boolean _tmpHasLiveGames;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasLiveGames);
            _tmpHasLiveGames = _tmp_3 != 0;
            _item = new StationConfigEntity(_tmpStationId,_tmpStreamUrl,_tmpMobileStreamUrl,_tmpDescription,_tmpLogoUrl,_tmpIsEnabled,_tmpIsScheduleEnabled,_tmpDisplayName,_tmpHasRecentlyPlayed,_tmpHasLiveGames);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is read and written directly as text or
    // as a 0/1 integer.
    return Collections.emptyList();
  }
}
