// Small stand-in for the Android data-binding runtime, written from this app's callers.
package android.databinding;

/**
 * Supplies binding adapters to the bindings. This app has no instance adapters, so it is empty.
 */
public interface DataBindingComponent {
}
