/*
 * Implements the Room database at schema version 6 with two tables, apps and recent_devices, the
 * second keyed uniquely on actual_name. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and checks those tables and passes create and open events on to the registered
 * callbacks. On open it stores the database handle and starts the invalidation tracker, which
 * watches both tables. Each DAO is built on first request and then cached in a volatile field,
 * using double-checked locking on this. clearAllTables deletes every row from both tables inside
 * one transaction and refuses to run on the main thread.
 */
package com.velnebex.kiviremote.persistence;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AppDao;
import unnamed.AppDaoImpl;
import unnamed.RecentDeviceDao;
import unnamed.RecentDeviceDaoImpl;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until getAppDao first runs; volatile so that a DAO written under the lock is fully
   * visible to threads that read it without locking.
   */
  private volatile AppDao _appDao;

  private volatile RecentDeviceDao _recentDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _configuration) {
    // The 6 given to Delegate is the schema version; RoomOpenHelper compares the identity hash
    // passed after the delegate with the one stored in room_master_table to detect a differing
    // schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `app_icon` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actual_name` TEXT, `user_defined_name` TEXT)");
        // With this unique index, inserting a second row with the same actual_name breaks the
        // constraint; SQLite treats NULL values as distinct, so several rows may still have a NULL
        // actual_name.
        _db.execSQL("CREATE UNIQUE INDEX `index_recent_devices_actual_name` ON `recent_devices` (`actual_name`)");
        // This table holds a single row under the fixed id used in the insert below, and INSERT OR
        // REPLACE overwrites that row rather than adding a new one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same literal passed as the last argument to RoomOpenHelper below, so change both
        // together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c855877ba523812cb50e427261182cbc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // later rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `apps`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_devices`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are notified in list order; a null list means no callback is told about the
        // create.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker(_db) and the callbacks run.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // These entries must stay in step with the CREATE statements in createAllTables, including column names
        // and types; the capacities 4 and 3 equal the column counts.
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, SQL type, not-null flag and primary-key position: 1 for
        // id, 0 for the columns that are not part of the key.
        _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsApps.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0));
        _columnsApps.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0));
        _columnsApps.put("app_icon", new TableInfo.Column("app_icon", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        // TableInfo.read inspects the table actually on disk, so the comparison catches a
        // migration that left a column, type or index different from what the entities expect.
        final TableInfo _existingApps = TableInfo.read(_db, "apps");
        // A mismatch throws and stops the database from opening; the message prints the expected
        // and found layouts so they can be compared.
        if (! _infoApps.equals(_existingApps)) {
          throw new IllegalStateException("Migration didn't properly handle apps(com.velnebex.kiviremote.persistence.model.ServerApp).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentDevices = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecentDevices.put("actual_name", new TableInfo.Column("actual_name", "TEXT", false, 0));
        _columnsRecentDevices.put("user_defined_name", new TableInfo.Column("user_defined_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentDevices = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index created in createAllTables; without it the recent_devices check always fails.
        _indicesRecentDevices.add(new TableInfo.Index("index_recent_devices_actual_name", true, Arrays.asList("actual_name")));
        final TableInfo _infoRecentDevices = new TableInfo("recent_devices", _columnsRecentDevices, _foreignKeysRecentDevices, _indicesRecentDevices);
        final TableInfo _existingRecentDevices = TableInfo.read(_db, "recent_devices");
        if (! _infoRecentDevices.equals(_existingRecentDevices)) {
          throw new IllegalStateException("Migration didn't properly handle recent_devices(com.velnebex.kiviremote.persistence.model.RecentDevice).\n"
                  + " Expected:\n" + _infoRecentDevices + "\n"
                  + " Found:\n" + _existingRecentDevices);
        }
      }
    }, "c855877ba523812cb50e427261182cbc");
    // Installs the RoomOpenHelper as the SQLite callback, so its delegate runs when the file named
    // in the configuration is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context).name(_configuration.name).callback(_openHelper).build();
    // The configured factory builds the concrete helper; the database file itself is opened only
    // when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the same two tables created in createAllTables.
    return new InvalidationTracker(this, "apps","recent_devices");
  }

  @Override
  public void clearAllTables() {
    // Empties both tables in one transaction; the tables themselves stay.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back,
    // so neither table loses rows.
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `apps`");
      _db.execSQL("DELETE FROM `recent_devices`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public AppDao getAppDao() {
    // Fast path without locking once the DAO already exists.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each building
        // an instance.
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public RecentDeviceDao getRecentDeviceDao() {
    // Same lazy double-checked pattern as getAppDao, with its own cached field.
    if (_recentDeviceDao != null) {
      return _recentDeviceDao;
    } else {
      synchronized(this) {
        if(_recentDeviceDao == null) {
          _recentDeviceDao = new RecentDeviceDaoImpl(this);
        }
        return _recentDeviceDao;
      }
    }
  }
}
