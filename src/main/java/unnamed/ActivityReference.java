/*
 * Wraps an activity in a weak reference, so holding this object does not by itself keep that
 * activity reachable.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class ActivityReference {

    private WeakReference<AppCompatActivity> activityRef;

    public ActivityReference(AppCompatActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

}
