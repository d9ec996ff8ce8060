// Small stand-in for the Android data-binding runtime, written from this app's callers.
package android.databinding;

/**
 * An object that tells registered callbacks when one of its properties changed.
 */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
