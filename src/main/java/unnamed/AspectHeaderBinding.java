/*
 * Holds the views of a header layout, a root and four child views found by id, but binds no data
 * to them. It accepts no variables, and its rebind only clears the pending flag. A new instance
 * reports pending bindings until the first executeBindings run sets dirtyFlags to zero.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class AspectHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, which needs
     * no id.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.row, 2);
        viewsWithIds.put(R.id.arrow_r, 3);
        viewsWithIds.put(R.id.arrow_l, 4);
    }

    private long dirtyFlags = -1L;
    // views
    public final android.widget.ImageView arrowLeft;
    public final android.widget.ImageView arrowRight;
    public final android.widget.TextView header;
    public final android.widget.TextView row;
    public final android.widget.RelativeLayout root;

    public AspectHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is root, 1 header, 2 row, 3 arrowRight and 4 arrowLeft, so the casts below
        // depend on the indices in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.arrowLeft = (android.widget.ImageView) bindings[4];
        this.arrowRight = (android.widget.ImageView) bindings[3];
        this.header = (android.widget.TextView) bindings[1];
        this.row = (android.widget.TextView) bindings[2];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the children are looked up by id.
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; any nonzero value makes
            // hasPendingBindings return true.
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
        // There are no variables, so every id is reported as not set.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Binds the views in the supplied layout.
     *
     * @param view The root view of the layout with a matching layout.
     * @return The ViewHolder for that root view.
     * @throws RuntimeException Thrown if the root view does not have the correct tag.
     */
    public static AspectHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise binding fails with a RuntimeException
        // before any view is cast.
        if (!"layout/aspect_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AspectHeaderBinding(bindingComponent, view);
    }
}
