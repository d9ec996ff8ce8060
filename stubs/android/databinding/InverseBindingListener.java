// Small stand-in for the Android data-binding runtime, written from this app's callers.
package android.databinding;

/**
 * Told when a two-way bound view attribute changed, so the binding can write it back.
 */
public interface InverseBindingListener {
    void onChange();
}
