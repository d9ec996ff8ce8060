package unnamed;

import java.util.List;

/**
 * A List that reports its changes to registered callbacks. Each callback is typed on the kind of
 * list it observes.
 */
public interface ObservableList<T> extends List<T> {
    /**
     * Register a callback to be invoked when the list changes
     *
     * @param onListChangedCallback The callback
     */
    void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> onListChangedCallback);

    /**
     * Unregister a change callback
     *
     * @param onListChangedCallback The change callback
     */
    void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> onListChangedCallback);

    /**
     * The type of the callbacks
     *
     * @param <T> The type of the list
     */
    abstract class OnListChangedCallback<T extends ObservableList> {
    }
}
