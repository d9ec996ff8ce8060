/*
 * Gives typed access to the four views of one port_item row. mapBindings fills an array indexed by
 * slot: slot 0 holds the root LinearLayout and slots 1–3 come from sViewsWithIds. The constructor
 * then casts each entry into a final field. The dirty-flag state is guarded by this object's
 * monitor and is shared by invalidateAll, hasPendingBindings and executeBindings. Instances come
 * from inflate(), or from bind() on a view that still carries the layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

/**
 * Binding for the port_item layout. The views are looked up once in the constructor and never
 * re-bound, and executeBindings() only clears the dirty flags.
 */
public class PortItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array built by mapBindings. The length 4 passed in the
     * constructor is the highest slot, 3, plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_port, 1);
        sViewsWithIds.put(R.id.image_port, 2);
        sViewsWithIds.put(R.id.text_port, 3);
    }

    /**
     * Starts as -1L, with every bit set, so hasPendingBindings() is true even before the
     * constructor's invalidateAll lowers it to bit 0 only.
     */
    private long mDirtyFlags = -1L;
    public final CheckBox checkPort;
    public final ImageView imagePort;
    public final LinearLayout layoutPort;
    public final TextView textPort;

    public PortItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkPort = (CheckBox) bindings[1];
        this.imagePort = (ImageView) bindings[2];
        this.layoutPort = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() compares, so passing this same root to bind() a second
        // time throws.
        this.layoutPort.setTag(null);
        this.textPort = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound, the dirty flags are only cleared
    }

    public static PortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PortItemBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.port_item, root, attachToRoot, bindingComponent);
    }

    public static PortItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails here, because equals(null) is false, and the message then
        // ends in "null".
        if (!"layout/port_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PortItemBinding(bindingComponent, view);
    }
}
