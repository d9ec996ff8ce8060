package unnamed;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

/**
 * Binding for recent_device_fragment, with eight views with ids plus the root and no data bound.
 */
public class RecentDeviceFragmentBinding extends ap {
    private static final ap.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recent_device_toolbar, 1);
        sViewsWithIds.put(R.id.recent_device_name, 2);
        sViewsWithIds.put(R.id.recent_device_big_tv, 3);
        sViewsWithIds.put(R.id.recent_device_label, 4);
        sViewsWithIds.put(R.id.recent_device_to_change, 5);
        sViewsWithIds.put(R.id.recent_device_edit_icon, 6);
        sViewsWithIds.put(R.id.recent_device_edit_text, 7);
        sViewsWithIds.put(R.id.recent_device_save, 8);
    }

    private long mDirtyFlags = -1L;
    public final ImageView bigIcon;
    private final ConstraintLayout root;
    public final ImageView editIcon;
    public final EditText editText;
    public final TextView label;
    public final TextView name;
    public final AppCompatButton save;
    public final TextView toChange;
    public final Toolbar toolbar;

    public RecentDeviceFragmentBinding(ag bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at index 0 and indices 1–8 from sViewsWithIds.
        final Object[] bindings = a(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Field names drop the recent_device_ prefix and differ from the ids, for example bigIcon
        // is recent_device_big_tv at slot 3.
        this.bigIcon = (ImageView) bindings[3];
        this.editIcon = (ImageView) bindings[6];
        this.editText = (EditText) bindings[7];
        this.label = (TextView) bindings[4];
        this.name = (TextView) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        // The tag is cleared on the root layout. bind() requires the tag on the view it is given,
        // so it throws for any view whose tag has been cleared.
        this.root.setTag(null);
        this.save = (AppCompatButton) bindings[8];
        this.toChange = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, so the initial -1 is reduced to a
            // single bit.
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            // True while any flag bit is set, that is, until c() has run since the last
            // invalidateAll.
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

    public static RecentDeviceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, ah.a());
    }

    public static RecentDeviceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, ag bindingComponent) {
        return (RecentDeviceFragmentBinding) ah.a(inflater, com.velnebex.kiviremote.R.layout.recent_device_fragment, root, attachToRoot, bindingComponent);
    }

    public static RecentDeviceFragmentBinding bind(View view, ag bindingComponent) {
        if (!"layout/recent_device_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentDeviceFragmentBinding(bindingComponent, view);
    }
}
