/*
 * Room-style database implementation with one table, AWSPinpointTask, and one DAO over it. j wires
 * an open-helper delegate that creates the table, drops it, validates it and runs the callbacks
 * stored in h around those steps. i builds the invalidation tracker for the same table, and s maps
 * the DAO type to the converters it needs. getAwsPinpointTaskDao hands out one lazily built DAO
 * per database instance. The table name, its columns and the identity hash each appear in more
 * than one method, so a schema change must touch each of those places.
 */
package com.obleno.core.db.internal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AwsPinpointTaskDao;
import dao.AwsPinpointTaskDao_Impl;

@SuppressWarnings("all")
public final class OblenoCoreDatabase_Impl extends OblenoCoreDatabase {
  /**
   * Volatile so a thread reading it outside the lock in getAwsPinpointTaskDao sees a fully
   * constructed DAO once it is non-null.
   */
  public volatile AwsPinpointTaskDao _awsPinpointTaskDao;

  // Builds the open helper for the AWSPinpointTask schema.
  @Override
  public SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
    // The first hash passed after the delegate must equal the value written into room_master_table
    // in the create step below; change both together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the tables and stores the identity hash.
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // These column types and nullability must match the TableInfo expected in g, or validation
        // of an existing database fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AWSPinpointTask` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `payload` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so running this again replaces the
        // stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5967b44948d2ac0c0f76514065562865')");
      }

      // Drops the tables and notifies the registered callbacks.
      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Only AWSPinpointTask is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `AWSPinpointTask`");
        // When the field is null the loop is skipped; otherwise its size is read once before
        // iterating.
        if (OblenoCoreDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = OblenoCoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OblenoCoreDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      public void c(SupportSQLiteDatabase _db) {
        if (OblenoCoreDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = OblenoCoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OblenoCoreDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      // Keeps the opened database, sets up invalidation tracking and notifies the callbacks.
      @Override
      public void d(SupportSQLiteDatabase _db) {
        OblenoCoreDatabase_Impl.this.a = _db;
        OblenoCoreDatabase_Impl.this.z(_db);
        if (OblenoCoreDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = OblenoCoreDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) OblenoCoreDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.b(_db);
      }

      // Compares the expected AWSPinpointTask table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAWSPinpointTask = new HashMap<String, TableInfo.Column>(3);
        // In Room's TableInfo.Column, true marks NOT NULL and 1 gives the primary-key position,
        // matching `key INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`; uuid and payload use position
        // 0 because they are not part of the key.
        _columnsAWSPinpointTask.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsAWSPinpointTask.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsAWSPinpointTask.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices;
        // adding one there means adding it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAWSPinpointTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAWSPinpointTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAWSPinpointTask = new TableInfo("AWSPinpointTask", _columnsAWSPinpointTask, _foreignKeysAWSPinpointTask, _indicesAWSPinpointTask);
        // The live table's description is read from the open database and compared as a whole, so
        // any difference in columns, keys or indices counts as a mismatch.
        final TableInfo _existingAWSPinpointTask = TableInfo.a(_db, "AWSPinpointTask");
        if (! _infoAWSPinpointTask.equals(_existingAWSPinpointTask)) {
          // The message puts the expected and found descriptions side by side so the differing
          // column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "AWSPinpointTask(com.obleno.core.analytics.internal.model.AWSPinpointTask).\n"
                  + " Expected:\n" + _infoAWSPinpointTask + "\n"
                  + " Found:\n" + _existingAWSPinpointTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5967b44948d2ac0c0f76514065562865", "5edb9cb29cd9a168c3867b6fd7631c7f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  // Creates the invalidation tracker for the AWSPinpointTask table.
  @Override
  public InvalidationTracker i() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the named table is
    // observed; a new table must be appended to the name list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AWSPinpointTask");
  }

  // Type converters required by each DAO.
  @Override
  public Map<Class<?>, List<Class<?>>> s() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // There is one entry per DAO, keyed by the DAO interface and holding the converter classes its
    // implementation reports.
    _typeConvertersMap.put(AwsPinpointTaskDao.class, AwsPinpointTaskDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AwsPinpointTaskDao getAwsPinpointTaskDao() {
    // Double-checked locking: if two threads both see null, the first to enter the lock builds the
    // DAO and the second finds it on the re-check and returns the same instance.
    if (_awsPinpointTaskDao != null) {
      return _awsPinpointTaskDao;
    } else {
      synchronized(this) {
        if(_awsPinpointTaskDao == null) {
          _awsPinpointTaskDao = new AwsPinpointTaskDao_Impl(this);
        }
        return _awsPinpointTaskDao;
      }
    }
  }
}
