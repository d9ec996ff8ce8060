package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

/**
 * Binds directories_fragment, which has no variables. Toolbar, list and title are only looked up
 * by id.
 */
public class DirectoriesFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.title, 3);
    }

    private long dirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView container;
    private final android.support.constraint.ConstraintLayout root;
    public final android.widget.TextView title;
    public final android.support.v7.widget.Toolbar toolbar;

    public DirectoriesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four entries: 0 is root, 1 is toolbar, 2 is container and 3 is title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.container = (android.support.v7.widget.RecyclerView) bindings[2];
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id.
        this.root.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit.
            dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions. Clearing the flags is all this does, which makes
        // hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
    public static DirectoriesFragmentBinding inflate(android.view.LayoutInflater inflater,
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
    public static DirectoriesFragmentBinding inflate(android.view.LayoutInflater inflater,
                                                     android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DirectoriesFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.directories_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the views in the supplied layout.
     *
     * @param view The root view of the layout with a matching layout.
     * @return The ViewHolder for that root view.
     * @throws RuntimeException Thrown if the root view does not have the correct tag.
     */
    public static DirectoriesFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from directories_fragment.
        if (!"layout/directories_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DirectoriesFragmentBinding(bindingComponent, view);
    }
}
