package unnamed;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.velnebex.kiviremote.R;

/**
 * Binding for the toolbar layout. Here the root itself is the Toolbar, held in the toolbar field.
 */
public class ToolbarBinding extends ap {
    private static final ap.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_logo, 1);
    }

    private long mDirtyFlags = -1L;
    public final Toolbar toolbar;
    public final ImageView toolbarLogo;

    public ToolbarBinding(ag bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root Toolbar at index 0 and toolbarLogo at index 1.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.toolbarLogo = (ImageView) bindings[1];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound, the dirty flags are only cleared
    }

    public static ToolbarBinding bind(View view, ag bindingComponent) {
        // A null tag fails this check and throws rather than raising NullPointerException.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
