package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnebex.kiviremote.R;

/**
 * Binding for toolbar_text: a LinearLayout root with an EditText and an ImageView. Only bind() is
 * offered.
 */
public class ToolbarTextBinding extends ap {
    private static final ap.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_text, 1);
        sViewsWithIds.put(R.id.main_text_hide, 2);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout root;
    public final EditText mainText;
    public final ImageView mainTextHide;

    public ToolbarTextBinding(ag bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at index 0, mainText at 1 and mainTextHide at 2, as set in sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mainText = (EditText) bindings[1];
        this.mainTextHide = (ImageView) bindings[2];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // f() runs only after the flag is set and the lock is released.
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

    public static ToolbarTextBinding bind(View view, ag bindingComponent) {
        if (!"layout/toolbar_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarTextBinding(bindingComponent, view);
    }
}
