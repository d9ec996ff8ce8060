/*
 * Binds the main_fragment tree: a top container with device and keyboard icons, two dividers, a
 * TabLayout and a NoSwipeViewPager, plus an included toolbar_text layout. The included layout gets
 * its own ToolbarTextBinding, registered as a child and watched as the one local field.
 * Invalidation, pending checks and execution are forwarded to that child after this binding's own
 * dirty flags. Instances come from the inflate helpers or from bind on a correctly tagged view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class MainFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the included toolbar text at 1, and seven id-mapped views at
        // 2 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar_text layout is included under the root, slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[]{"toolbar_text"},
            new int[]{1},
            new int[]{R.layout.toolbar_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.devices, 3);
        sViewsWithIds.put(R.id.left_divider, 4);
        sViewsWithIds.put(R.id.main_tab_layout, 5);
        sViewsWithIds.put(R.id.right_divider, 6);
        sViewsWithIds.put(R.id.keyboard, 7);
        sViewsWithIds.put(R.id.main_viewPager, 8);
    }
    /**
     * Bit 0x1 marks a change reported by the included toolbar text and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView devices;
    public final android.widget.ImageView keyboard;
    public final android.widget.ImageView leftDivider;
    public final android.support.constraint.ConstraintLayout rootView;
    public final android.support.design.widget.TabLayout mainTabLayout;
    public final com.velnebex.kiviremote.views.NoSwipeViewPager mainViewPager;
    public final android.widget.ImageView rightDivider;
    public final ToolbarTextBinding toolbarText;
    public final android.widget.LinearLayout topContainer;

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, the included ToolbarTextBinding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.devices = (android.widget.ImageView) bindings[3];
        this.keyboard = (android.widget.ImageView) bindings[7];
        this.leftDivider = (android.widget.ImageView) bindings[4];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared here; setRootTag below attaches this binding to the
        // root view instead.
        this.rootView.setTag(null);
        this.mainTabLayout = (android.support.design.widget.TabLayout) bindings[5];
        this.mainViewPager = (com.velnebex.kiviremote.views.NoSwipeViewPager) bindings[8];
        this.rightDivider = (android.widget.ImageView) bindings[6];
        this.toolbarText = (ToolbarTextBinding) bindings[1];
        // Registering the child lets this binding forward execution and pending checks to it.
        setContainedBinding(this.toolbarText);
        this.topContainer = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit replaces any earlier child-change bit instead of being
                // ORed in.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately, since its flags are held in its own binding.
        toolbarText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flags are zero; a pending child still makes the
        // whole binding pending.
        if (toolbarText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarText((ToolbarTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarText(ToolbarTextBinding toolbarText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 from the child sets bit 0x1 and returns true so a rebind follows;
                    // other ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the child's pending bindings are executed.
        executeBindingsOn(toolbarText);
    }
    public static MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }
    public static MainFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/main_fragment_0"; any other tag, null included,
        // throws.
        if (!"layout/main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFragmentBinding(bindingComponent, view);
    }
}
