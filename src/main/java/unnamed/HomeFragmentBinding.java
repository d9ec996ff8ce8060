/*
 * Binds the home_fragment tree, giving typed access to the Wi-Fi status views, the placeholder,
 * the single-device and multiple-device controls, the search progress area and a device
 * RecyclerView. One toolbar layout is included and gets its own ToolbarBinding, which is watched
 * as the only local field. Invalidation, pending checks and execution are forwarded to that
 * toolbar after this binding's own dirty flags are handled. Instances come from the inflate
 * helpers or from bind on a view tagged for this layout; the constructor maps all nineteen slots,
 * casts them, retags the root and invalidates everything.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class HomeFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the root at 0, the included toolbar at 1 and seventeen id-mapped views
        // at 2 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar is included directly under the root, slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[]{"toolbar"},
            new int[]{1},
            new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index below is the slot that the matching cast in the constructor reads; moving one
        // here without moving the cast would give the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.pick_tv_label, 2);
        sViewsWithIds.put(R.id.wifi_icon, 3);
        sViewsWithIds.put(R.id.connected_to_label, 4);
        sViewsWithIds.put(R.id.wifi_name_container, 5);
        sViewsWithIds.put(R.id.wifi_name, 6);
        sViewsWithIds.put(R.id.wifi_is_not_available_container, 7);
        sViewsWithIds.put(R.id.no_network_text, 8);
        sViewsWithIds.put(R.id.placeholder, 9);
        sViewsWithIds.put(R.id.text_placeholder, 10);
        sViewsWithIds.put(R.id.single_device_container, 11);
        sViewsWithIds.put(R.id.single_device_title, 12);
        sViewsWithIds.put(R.id.search_progress_container, 13);
        sViewsWithIds.put(R.id.devices_container, 14);
        sViewsWithIds.put(R.id.single_device_connect, 15);
        sViewsWithIds.put(R.id.multiple_device_connect, 16);
        sViewsWithIds.put(R.id.wifi_settings, 17);
        sViewsWithIds.put(R.id.home_hidden, 18);
    }
    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; the initial -1L has both set
     * until the constructor runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.AppCompatTextView connectedToLabel;
    public final android.support.v7.widget.RecyclerView devicesContainer;
    public final android.support.v7.widget.AppCompatButton homeHidden;
    private final android.support.constraint.ConstraintLayout rootView;
    public final android.support.v7.widget.AppCompatButton multipleDeviceConnect;
    public final android.widget.TextView noNetworkText;
    public final android.support.v7.widget.AppCompatTextView pickTvLabel;
    public final android.support.v7.widget.AppCompatImageView placeholder;
    public final android.widget.LinearLayout searchProgressContainer;
    public final android.support.v7.widget.AppCompatButton singleDeviceConnect;
    public final android.support.v7.widget.LinearLayoutCompat singleDeviceContainer;
    public final android.widget.TextView singleDeviceTitle;
    public final android.widget.TextView textPlaceholder;
    public final ToolbarBinding toolbar;
    public final android.support.v7.widget.AppCompatImageView wifiIcon;
    public final android.widget.FrameLayout wifiNotAvailableContainer;
    public final android.widget.TextView wifiName;
    public final android.widget.FrameLayout wifiNameContainer;
    public final android.support.v7.widget.AppCompatButton wifiSettings;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case, the toolbar, in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.connectedToLabel = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.devicesContainer = (android.support.v7.widget.RecyclerView) bindings[14];
        this.homeHidden = (android.support.v7.widget.AppCompatButton) bindings[18];
        // The root is slot 0 and has its layout tag cleared so setRootTag can attach this binding
        // to it.
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.multipleDeviceConnect = (android.support.v7.widget.AppCompatButton) bindings[16];
        this.noNetworkText = (android.widget.TextView) bindings[8];
        this.pickTvLabel = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.placeholder = (android.support.v7.widget.AppCompatImageView) bindings[9];
        // The search progress area is slot 13 and the device list slot 14, so the two sit next to
        // each other in the id table above.
        this.searchProgressContainer = (android.widget.LinearLayout) bindings[13];
        this.singleDeviceConnect = (android.support.v7.widget.AppCompatButton) bindings[15];
        this.singleDeviceContainer = (android.support.v7.widget.LinearLayoutCompat) bindings[11];
        this.singleDeviceTitle = (android.widget.TextView) bindings[12];
        this.textPlaceholder = (android.widget.TextView) bindings[10];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Only the included toolbar is passed to setContainedBinding; plain views are not.
        setContainedBinding(this.toolbar);
        this.wifiIcon = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.wifiNotAvailableContainer = (android.widget.FrameLayout) bindings[7];
        this.wifiName = (android.widget.TextView) bindings[6];
        this.wifiNameContainer = (android.widget.FrameLayout) bindings[5];
        this.wifiSettings = (android.support.v7.widget.AppCompatButton) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding any toolbar bit, because a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so its own pending state is set independently
        // of this binding's flags.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are already clear; the toolbar can still keep the
        // result true.
        if (toolbar.hasPendingBindings()) {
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
                // Local field 0 is the only one registered, so every other id falls through to
                // false.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 of the toolbar marks this binding dirty with bit 0x1; other
                    // field ids return false and change nothing.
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
        // After clearing its own flags, this binding runs the toolbar's pending bindings, if any.
        executeBindingsOn(toolbar);
    }
    public static HomeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This overload passes the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.home_fragment and casts the result, which is correct only while that
        // layout produces this binding class.
        return (HomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }
    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps the constructor from casting slots of a view tree from a different
        // layout.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
