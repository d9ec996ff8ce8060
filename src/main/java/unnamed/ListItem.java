/*
 * A marker type; its Holder binds an item at a list position.
 */
package unnamed;

/**
 * An item of a list whose holder binds it.
 */
public interface ListItem {

    interface Holder {
        void bind(ListItem item, int position);
    }
}
