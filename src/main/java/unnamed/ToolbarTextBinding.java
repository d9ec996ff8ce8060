/*
 * Wraps the toolbar_text layout: a LinearLayout root holding an EditText and an ImageView.
 * mapBindings reads them once and the constructor casts them into final fields named
 * searchContainer, searchInput and closeButton. No values are bound; invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under this object's
 * lock. Instances come only from bind() on a root that still carries the layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnebex.kiviremote.R;

public class ToolbarTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids do not share their field names: main_text feeds searchInput and main_text_hide
        // feeds closeButton.
        sViewsWithIds.put(R.id.main_text, 1);
        sViewsWithIds.put(R.id.main_text_hide, 2);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout searchContainer;
    public final EditText searchInput;
    public final ImageView closeButton;

    public ToolbarTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at index 0, searchInput at 1 and closeButton at 2, as set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.searchContainer = (LinearLayout) bindings[0];
        // Removes the tag that bind() checks, so the same root fails a second bind().
        this.searchContainer.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() runs only after the flag is set and the lock is released.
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
        // Every variable id is rejected.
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

    public static ToolbarTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException with the tag in its message.
        if (!"layout/toolbar_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarTextBinding(bindingComponent, view);
    }
}
