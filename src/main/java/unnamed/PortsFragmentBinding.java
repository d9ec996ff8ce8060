/*
 * Wraps the ports_fragment layout. The constructor walks the root once through mapBindings,
 * placing the ConstraintLayout root at slot 0 and the toolbar, list, title and progress bar at the
 * slots set in sViewsWithIds, then casts each into a final field. No variables or observables are
 * bound, so the only state is mDirtyFlags, read and written under this object's lock. Callers
 * either inflate the layout through DataBindingUtil or wrap an already tagged root with bind().
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

public class PortsFragmentBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ports_container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ports_refresh_bar, 4);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    public final RecyclerView portsContainer;
    public final ProgressBar portsRefreshBar;
    public final TextView title;
    public final Toolbar toolbar;

    public PortsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observed local fields, which matches onFieldChange returning false
        // for every call.
        super(bindingComponent, root, 0);
        // Each cast below throws ClassCastException if the view with that id has a different type,
        // for example a view at ports_container that is not a RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.portsContainer = (RecyclerView) bindings[2];
        this.portsRefreshBar = (ProgressBar) bindings[4];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so requestRebind() runs without holding this object's monitor.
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
        // Returns false for every id, since this binding declares no variables to set.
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

    public static PortsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PortsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil.inflate yields an object of another type for
        // ports_fragment.
        return (PortsFragmentBinding) DataBindingUtil.inflate(inflater, com.velnebex.kiviremote.R.layout.ports_fragment, root, attachToRoot, bindingComponent);
    }

    public static PortsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from another layout throws here, before any field is cast.
        if (!"layout/ports_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PortsFragmentBinding(bindingComponent, view);
    }
}
