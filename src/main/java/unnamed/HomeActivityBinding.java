/*
 * Binds the home_activity tree, a sliding panel whose content holds a container, a status view and
 * two included layouts: a render panel and a toolbar. The included layouts get their own binding
 * objects, which this class registers as children, and invalidation, pending checks and execution
 * all pass through to them. Each child is watched as a local field, and a change reported by
 * either child sets its own dirty bit here. The class has no inflate helper and is created through
 * bind or its constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class HomeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root panel at 0, the content layout at 1, the toolbar include at 2, the
        // render include at 3, and the two id-mapped views at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The render layout is included under the view at slot 0 and its binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[]{"layout_render"},
            new int[]{3},
            new int[]{R.layout.layout_render});
        // The toolbar is included under the view at slot 1, so the content layout holds a slot
        // because it is an include parent, not because it has an id entry.
        sIncludes.setIncludes(1, 
            new String[]{"toolbar"},
            new int[]{2},
            new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_home_container, 4);
        sViewsWithIds.put(R.id.disconnect_status_indicator, 5);
    }
    /**
     * Bit 0x1 marks a render-panel change, 0x2 a toolbar change and 0x4 a full invalidation; all
     * bits are set until the constructor runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout activityHomeContainer;
    public final android.view.View disconnectStatusIndicator;
    public final LayoutRenderBinding layoutRender;
    private final android.widget.RelativeLayout contentLayout;
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingPanel;
    public final ToolbarBinding toolbar;

    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two localFieldId cases handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityHomeContainer = (android.widget.FrameLayout) bindings[4];
        this.disconnectStatusIndicator = (android.view.View) bindings[5];
        this.layoutRender = (LayoutRenderBinding) bindings[3];
        // Registering the included binding as a child is what lets this binding execute it and
        // report its pending state.
        setContainedBinding(this.layoutRender);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.slidingPanel = (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0];
        this.slidingPanel.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set here; the two child bits are left to the
                // children's own invalidateAll calls below.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        layoutRender.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; with them clear, the result is true if either child still
        // has pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutRender.hasPendingBindings()) {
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
                return onChangeLayoutRender((LayoutRenderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRender(LayoutRenderBinding layoutRender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 sets bit 0x1 and returns true; any other field id is ignored and
                    // returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for the toolbar, using bit 0x2, so each child's changes stay
                    // distinguishable in the flags.
                    mDirtyFlags |= 0x2L;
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
        // The toolbar's bindings run before the render panel's, each only if that child has
        // something pending.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutRender);
    }
    public static HomeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the marker tag "layout/home_activity_0" causes an exception rather than a
        // binding with wrong casts.
        if (!"layout/home_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeActivityBinding(bindingComponent, view);
    }
}
