/*
 * The callback's first type parameter is bounded by ObservableMap<K, V>, so a callback written
 * against a more specific map type can still be registered here.
 */
package unnamed;

import java.util.Map;

/**
 * Map that also accepts callbacks typed against the concrete map through addOnMapChangedCallback
 * and removeOnMapChangedCallback.
 */
public interface ObservableMap<K, V> extends Map<K, V> {
    void addOnMapChangedCallback(ObservableMap.OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback);

    void removeOnMapChangedCallback(ObservableMap.OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback);

    /**
     * Callback base typed by map type T and its key and value types.
     */
    abstract class OnMapChangedCallback<T extends ObservableMap<K, V>, K, V> {
    }
}
