/*
 * Persistence contract for stored app records: bulk save, wipe everything, and an observable list
 * read.
 */
package unnamed;

import java.util.List;

import io.reactivex.Flowable;

public interface AppDao {

    void saveApps(List<AppInfo> list);

    void clear();

    Flowable<List<AppInfo>> getApps();

}
