// Small stand-in for the Android data-binding runtime, written from this app's callers.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable that keeps its callbacks in a list. Property id 0 means every property changed.
 */
public class BaseObservable implements Observable {
    private List<OnPropertyChangedCallback> mCallbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<>();
        }
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null || mCallbacks.isEmpty()) {
                return;
            }
            // A copy, so a callback may unregister itself while being told.
            callbacks = new ArrayList<>(mCallbacks);
        }
        // Each copied callback is told, even one an earlier callback just removed. The library's
        // CallbackRegistry skips such removed callbacks.
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
