/*
 * Implemented by RecentDeviceDaoImpl; getAll emits the whole table and emits again whenever
 * recent_devices changes.
 */
package unnamed;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Data access for the TVs connected to before, in the recent_devices table.
 */
public interface RecentDeviceDao {

    /**
     * Replaces the row with the same id, or adds one when the id is 0.
     */
    void insert(RecentDevice device);

    void delete(List<RecentDevice> devices);

    Flowable<List<RecentDevice>> getAll();
}
