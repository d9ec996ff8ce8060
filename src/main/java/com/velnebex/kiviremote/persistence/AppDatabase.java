/*
 * Abstract Room database that hands out the two DAOs; AppDatabase_Impl supplies the schema and the
 * instances.
 */
package com.velnebex.kiviremote.persistence;

import unnamed.AppDao;
import unnamed.RecentDeviceDao;
import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract AppDao getAppDao();

    public abstract RecentDeviceDao getRecentDeviceDao();
}
