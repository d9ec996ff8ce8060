package unnamed;

import java.util.Map;

/**
 * Map that also accepts callbacks typed against the concrete map through a and b.
 */
public interface am<K, V> extends Map<K, V> {
    void a(am.a<? extends am<K, V>, K, V> callback);

    void b(am.a<? extends am<K, V>, K, V> callback);

    /**
     * Callback base typed by map type T and its key and value types.
     */
    abstract class a<T extends am<K, V>, K, V> {
    }
}
