/*
 * Holds one bindable value and notifies observers when it changes.
 */
package unnamed;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class ObservableValue<T> extends BaseObservable implements Serializable {

    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        // Compares by reference: an equal but distinct object still triggers notifyChange.
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
