package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.view.View;

import com.velnebex.kiviremote.R;

/**
 * Binds device_search_item, setting the checkbox state and name from item. Dirty bits are 0x1 for
 * the item and 0x2 for a full rebind.
 */
public class DeviceSearchItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // Only icon has an id, at index 3. checkbox (1) and name (2) are found by tag, and their
        // tags are cleared after lookup.
        viewsWithIds.put(R.id.icon, 3);
    }

    // views
    public final android.widget.CheckBox checkbox;
    public final android.support.constraint.ConstraintLayout container;
    public final android.widget.ImageView icon;
    public final android.widget.TextView name;
    // variables
    private com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchAdapter.DeviceSearchModel item;
    private long dirtyFlags = -1L;

    public DeviceSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four entries: 0 is root, 1 is checkbox, 2 is name and 3 is icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.container = (android.support.constraint.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[3];
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone satisfies the 0x3 mask in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchAdapter.DeviceSearchModel) variable);
            return true;
        }
        return false;
    }

    public com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchAdapter.DeviceSearchModel getItem() {
        return item;
    }

    public void setItem(com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchAdapter.DeviceSearchModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the item's property id.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a concurrent setItem keeps its bit
            // for the next pass.
            this.dirtyFlags = 0;
        }
        boolean itemChecked = false;
        com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchAdapter.DeviceSearchModel item = this.item;
        java.lang.String itemName = null;

        // A null item leaves the box unchecked and the name null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.checked
                itemChecked = item.getChecked();
                // read item.name
                itemName = item.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, itemChecked);
            this.name.setText(itemName);
        }
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param root      The view group that these views will be a child of.
     * @param attachToRoot True if the inflated view should be attached to {@code root}.
     * @return The ViewHolder for the inflated views.
     */
    public static DeviceSearchItemBinding inflate(android.view.LayoutInflater inflater,
                                                  android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param root      The view group that these views will be a child of.
     * @param attachToRoot True if the inflated view should be attached to {@code root}.
     * @return The ViewHolder for the inflated views.
     */
    public static DeviceSearchItemBinding inflate(android.view.LayoutInflater inflater,
                                                  android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DeviceSearchItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.device_search_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the views in the supplied layout.
     *
     * @param view The root view of the layout with a matching layout.
     * @return The ViewHolder for that root view.
     * @throws RuntimeException Thrown if the root view does not have the correct tag.
     */
    public static DeviceSearchItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from device_search_item.
        if (!"layout/device_search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeviceSearchItemBinding(bindingComponent, view);
    }
}
