/*
 * Implements AppDao over a Room database without generated code. The constructor builds one
 * insertion adapter and one shared DELETE statement, which saveApps and clear reuse. Each of those
 * runs inside a transaction that commits only if its statement finishes without throwing. getApps
 * acquires a pooled SELECT query once and hands a Callable to RxRoom, which runs it again to emit
 * a fresh list whenever the apps table is reported as changed.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public class AppDaoImpl implements AppDao {
   private final RoomDatabase database;

   private final EntityInsertionAdapter<AppInfo> insertionAdapter;

   /**
    * Shared so that repeated clear calls reuse one compiled DELETE, as long as each acquire is
    * paired with a release.
    */
   private final SharedSQLiteStatement clearStatement;

   public AppDaoImpl(RoomDatabase database) {
      this.database = database;
      insertionAdapter = new EntityInsertionAdapter<AppInfo>(database) {
         @Override
         public String createQuery() {
            // nullif turns a bound id of 0 into NULL, so a new AppInfo whose id was never set is
            // not inserted with the literal key 0. With OR ABORT, a constraint conflict makes the
            // insert throw.
            return "INSERT OR ABORT INTO `apps`(`id`,`app_name`,`package_name`,`app_icon`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, AppInfo value) {
            // Placeholder indexes 1 to 4 must follow the column order in the query above. Nulls
            // need an explicit bindNull, because a reused statement would otherwise keep an
            // earlier row's value.
            stmt.bindLong(1, value.getId());
            if (value.getAppName() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getAppName());
            }
            if (value.getPackageName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getPackageName());
            }
            if (value.getIcon() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindBlob(4, value.getIcon());
            }
         }
      };
      clearStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM apps";
         }
      };
   }

   @Override
   public void saveApps(List<AppInfo> list) {
      // The whole list goes in as one transaction: if any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row already inserted in this call.
      database.beginTransaction();
      try {
         insertionAdapter.insert(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void clear() {
      // The statement is acquired before the transaction and released in the finally block, so it
      // is handed back even when the delete throws.
      final SupportSQLiteStatement stmt = clearStatement.acquire();
      database.beginTransaction();
      try {
         stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         clearStatement.release(stmt);
      }
   }

   @Override
   public Flowable<List<AppInfo>> getApps() {
      final String _sql = "SELECT * FROM apps";
      // The query has no arguments, hence 0. It is acquired once per getApps call and shared by
      // every re-run of the callable below.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
      // The table list tells RxRoom which invalidations trigger a new query; a change to any other
      // table does not re-emit.
      return RxRoom.createFlowable(database, new String[]{"apps"}, new Callable<List<AppInfo>>() {
         @Override
         public List<AppInfo> call() {
            final Cursor cursor = database.query(query);
            try {
               // Columns are looked up by name because SELECT * does not fix their order; a
               // missing column throws instead of reading the wrong field.
               final int column1Index = cursor.getColumnIndexOrThrow("id");
               final int column2Index = cursor.getColumnIndexOrThrow("app_name");
               final int column3Index = cursor.getColumnIndexOrThrow("package_name");
               final int column4Index = cursor.getColumnIndexOrThrow("app_icon");
               // The list is presized to the row count, so adding rows never forces the list to
               // grow.
               final List<AppInfo> result = new ArrayList<>(cursor.getCount());
               while(cursor.moveToNext()) {
                  final AppInfo _item;
                  _item = new AppInfo();
                  _item.setId(cursor.getInt(column1Index));
                  _item.setAppName(cursor.getString(column2Index));
                  _item.setPackageName(cursor.getString(column3Index));
                  _item.setIcon(cursor.getBlob(column4Index));
                  result.add(_item);
               }
               return result;
            } finally {
               // The cursor is closed even if mapping a row throws, so a failed emission does not
               // leak it.
               cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The pooled query is returned only when this callable is garbage-collected, not when
            // a subscriber stops listening.
            query.release();
         }
      });
   }
}
