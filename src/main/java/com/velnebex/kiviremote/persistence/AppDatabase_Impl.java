package com.velnebex.kiviremote.persistence;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AppDao;
import unnamed.AppDaoImpl;
import unnamed.RecentDeviceDao;
import unnamed.RecentDeviceDaoImpl;
import unnamed.ac;
import unnamed.g;
import unnamed.h;
import unnamed.q;
import unnamed.t;
import unnamed.x;

public class AppDatabase_Impl extends AppDatabase {
  private volatile AppDao _appDao;

  private volatile RecentDeviceDao _recentDeviceDao;

  @Override
  protected h b(final q _configuration) {
    final x _openHelper = new x(_configuration, new x.a(6) {
      @Override
      public void b(g _db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        _db.c("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `app_icon` BLOB)");
        _db.c("CREATE TABLE IF NOT EXISTS `recent_devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actual_name` TEXT, `user_defined_name` TEXT)");
        // Two rows cannot share a non-NULL actual_name, so inserting a duplicate fails, while any
        // number of NULLs is allowed.
        _db.c("CREATE UNIQUE INDEX `index_recent_devices_actual_name` ON `recent_devices` (`actual_name`)");
        // OR REPLACE keeps a single row for that id, so running this again overwrites the hash
        // rather than failing.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same literal passed as the last argument to x below, so change both
        // together.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c855877ba523812cb50e427261182cbc\")");
      }

      @Override
      public void a(g _db) {
        // Drops all stored apps and recent devices; room_master_table is left in place.
        _db.c("DROP TABLE IF EXISTS `apps`");
        _db.c("DROP TABLE IF EXISTS `recent_devices`");
      }

      @Override
      protected void d(g _db) {
        // A null callback list is skipped; otherwise every entry runs in list order.
        if (AppDatabase_Impl.this.b_3 != null) {
          final int _size = AppDatabase_Impl.this.b_3.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.b_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(g _db) {
        // a_4 is assigned before a(_db) and the callbacks run.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.b_3 != null) {
          final int _size = AppDatabase_Impl.this.b_3.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.b_3.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void e(g _db) {
        // These entries must stay in step with the CREATE statements in b, including column names
        // and types; the capacities 4 and 3 equal the column counts.
        final HashMap<String, ac.a> _columnsApps = new HashMap<String, ac.a>(4);
        _columnsApps.put("id", new ac.a("id", "INTEGER", true, 1));
        _columnsApps.put("app_name", new ac.a("app_name", "TEXT", false, 0));
        _columnsApps.put("package_name", new ac.a("package_name", "TEXT", false, 0));
        _columnsApps.put("app_icon", new ac.a("app_icon", "BLOB", false, 0));
        final HashSet<ac.b> _foreignKeysApps = new HashSet<ac.b>(0);
        final HashSet<ac.d> _indicesApps = new HashSet<ac.d>(0);
        final ac _infoApps = new ac("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final ac _existingApps = ac.a(_db, "apps");
        // On any mismatch with the live table, opening fails with both descriptions in the
        // message.
        if (! _infoApps.equals(_existingApps)) {
          throw new IllegalStateException("Migration didn't properly handle apps(com.velnebex.kiviremote.persistence.model.ServerApp).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final HashMap<String, ac.a> _columnsRecentDevices = new HashMap<String, ac.a>(3);
        _columnsRecentDevices.put("id", new ac.a("id", "INTEGER", true, 1));
        _columnsRecentDevices.put("actual_name", new ac.a("actual_name", "TEXT", false, 0));
        _columnsRecentDevices.put("user_defined_name", new ac.a("user_defined_name", "TEXT", false, 0));
        final HashSet<ac.b> _foreignKeysRecentDevices = new HashSet<ac.b>(0);
        final HashSet<ac.d> _indicesRecentDevices = new HashSet<ac.d>(1);
        // Mirrors the unique index created in b; without it the recent_devices check always fails.
        _indicesRecentDevices.add(new ac.d("index_recent_devices_actual_name", true, Arrays.asList("actual_name")));
        final ac _infoRecentDevices = new ac("recent_devices", _columnsRecentDevices, _foreignKeysRecentDevices, _indicesRecentDevices);
        final ac _existingRecentDevices = ac.a(_db, "recent_devices");
        if (! _infoRecentDevices.equals(_existingRecentDevices)) {
          throw new IllegalStateException("Migration didn't properly handle recent_devices(com.velnebex.kiviremote.persistence.model.RecentDevice).\n"
                  + " Expected:\n" + _infoRecentDevices + "\n"
                  + " Found:\n" + _existingRecentDevices);
        }
      }
    }, "c855877ba523812cb50e427261182cbc");
    final h.b _sqliteConfig = h.b.a(_configuration.b).a(_configuration.c).a(_openHelper).a();
    final h _db = _configuration.a.a(_sqliteConfig);
    return _db;
  }

  @Override
  protected t c() {
    // Names the same two tables created in b.
    return new t(this, "apps","recent_devices");
  }

  @Override
  public AppDao getAppDao() {
    // Double-checked locking: the field is volatile, so a thread skipping the lock sees a fully
    // built instance, and only one AppDaoImpl is ever created per database.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDaoImpl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public RecentDeviceDao getRecentDeviceDao() {
    // Same double-checked pattern as getAppDao.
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
