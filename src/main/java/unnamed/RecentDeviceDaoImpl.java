/*
 * Both writes run their adapter's prepared statement inside a transaction that rolls back if it
 * throws, and getAll wraps a query in a Flowable that Room reruns when recent_devices is
 * invalidated. The insertion adapter binds id, actual_name and user_defined_name in that order;
 * deletion binds only id. One acquired RoomSQLiteQuery serves every rerun and is released in
 * finalize.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Data access for the recent_devices table, written against the Room runtime classes.
 */
public class RecentDeviceDaoImpl implements RecentDeviceDao {
   private final RoomDatabase database;

   private final EntityInsertionAdapter<RecentDevice> insertionAdapter;

   private final EntityDeletionOrUpdateAdapter<RecentDevice> deletionAdapter;

   public RecentDeviceDaoImpl(RoomDatabase database) {
      this.database = database;
      insertionAdapter = new EntityInsertionAdapter<RecentDevice>(database) {
         // nullif(?, 0) turns a bound id of 0 into NULL, which is how id 0 becomes a new row: id 0
         // adds a row, while id 7 replaces row 7.
         @Override
         public String createQuery() {
            // OR REPLACE lets a rename overwrite the row with the same id.
            return "INSERT OR REPLACE INTO `recent_devices`(`id`,`actual_name`,`user_defined_name`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, RecentDevice value) {
            stmt.bindLong(1, value.getId());
            // A null name is stored as SQL NULL through bindNull.
            if (value.getActualName() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getActualName());
            }
            if (value.getUserDefinedName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getUserDefinedName());
            }
         }
      };
      deletionAdapter = new EntityDeletionOrUpdateAdapter<RecentDevice>(database) {
         @Override
         public String createQuery() {
            // Deletes by id only; an id with no row deletes nothing.
            return "DELETE FROM `recent_devices` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, RecentDevice value) {
            stmt.bindLong(1, value.getId());
         }
      };
   }

   @Override
   public void insert(RecentDevice device) {
      database.beginTransaction();
      try {
         insertionAdapter.insert(device);
         // Reached only if insert did not throw; otherwise endTransaction in finally rolls the
         // insert back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void delete(List<RecentDevice> devices) {
      database.beginTransaction();
      try {
         // Runs the delete once per device inside this one transaction; an empty list deletes
         // nothing.
         deletionAdapter.handleMultiple(devices);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public Flowable<List<RecentDevice>> getAll() {
      // Acquired once with no arguments and reused by every rerun of call() below.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recent_devices", 0);
      // The Flowable reruns the query whenever the recent_devices table is invalidated.
      return RxRoom.createFlowable(database, new String[]{"recent_devices"}, new Callable<List<RecentDevice>>() {
         @Override
         public List<RecentDevice> call() {
            final Cursor cursor = database.query(query);
            try {
               // Indexes are looked up by name, so table column order does not matter; a missing
               // column throws.
               final int idIndex = cursor.getColumnIndexOrThrow("id");
               final int actualNameIndex = cursor.getColumnIndexOrThrow("actual_name");
               final int userDefinedNameIndex = cursor.getColumnIndexOrThrow("user_defined_name");
               final List<RecentDevice> result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // getString returns null for NULL columns, matching the bindNull writes.
                  result.add(new RecentDevice(cursor.getInt(idIndex), cursor.getString(actualNameIndex), cursor.getString(userDefinedNameIndex)));
               }
               return result;
            } finally {
               // Closed in finally so a failed read still frees the cursor.
               cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Released only when the Callable is garbage collected, after the Flowable has dropped
            // it.
            query.release();
         }
      });
   }
}
