/*
 * Room database implementation whose schema is one table, time_map, keyed by a text id and holding
 * an integer time. createOpenHelper installs a RoomOpenHelper delegate at schema version 3 that
 * creates, drops, opens and validates that table. createInvalidationTracker tells Room to watch
 * only time_map. timeStorageDao lazily builds the single DAO bound to this database.
 * clearAllTables wipes the table in a transaction and then compacts the file.
 */
package com.wd.mobile.core.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao;
import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class WDDataBase_Impl extends WDDataBase {
  /**
   * Volatile so that the unlocked fast-path read in timeStorageDao sees a fully constructed DAO
   * that another thread published.
   */
  private volatile TimeStorageDao _timeStorageDao;

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the delete, checkpoint and vacuum below
    // are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `time_map`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run after endTransaction because VACUUM cannot run inside a transaction. The
      // checkpoint first flushes the write-ahead log into the main file so that the vacuum can
      // shrink it. If an outer transaction is still open on this connection, the vacuum is
      // skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty, and change
    // notifications come only from time_map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "time_map");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the delegate is the identity hash, and it must match the one stored
    // in room_master_table. If the stored hash differs, Room treats the on-disk schema as changed
    // and requires a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because id is the primary key, each id holds at most one time value, and writing an
        // existing id collides with its row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_map` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the current identity hash so that later opens can detect a schema mismatch.
        // INSERT OR REPLACE keeps this table to a single row for that id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73dae0b75db9316e968392b5129debf7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `time_map`");
        // Callbacks learn of the destructive migration only after the table is gone. mCallbacks is
        // null when none were registered, so it is checked before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection in the base class and sets up invalidation tracking on it
        // before any user onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run, so that migrations are not
        // disturbed by them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTimeMap = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, SQL type, not-null, primary-key position and default value. Here id
        // is key position 1, time is 0 (not part of the key), and neither column has a default.
        _columnsTimeMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTimeMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeMap = new TableInfo("time_map", _columnsTimeMap, _foreignKeysTimeMap, _indicesTimeMap);
        final TableInfo _existingTimeMap = TableInfo.read(_db, "time_map");
        // Any difference in columns, types, nullability, keys, foreign keys or indices fails
        // validation. The message prints both the expected and the found layouts.
        if (!_infoTimeMap.equals(_existingTimeMap)) {
          return new RoomOpenHelper.ValidationResult(false, "time_map(com.wd.mobile.core.data.database.models.PlayerTimeMapEntity).\n"
                  + " Expected:\n" + _infoTimeMap + "\n"
                  + " Found:\n" + _existingTimeMap);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "73dae0b75db9316e968392b5129debf7", "e6691c09150274cef755f0adb2cbc06e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public TimeStorageDao timeStorageDao() {
    // Double-checked locking: the first read skips the lock once the DAO exists, and the second
    // check inside the lock stops two racing threads from each creating a DAO.
    if (_timeStorageDao != null) {
      return _timeStorageDao;
    } else {
      synchronized(this) {
        if(_timeStorageDao == null) {
          _timeStorageDao = new TimeStorageDao_Impl(this);
        }
        return _timeStorageDao;
      }
    }
  }
}
