package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.velnebex.kiviremote.R;
import com.velnebex.kiviremote.generated.callback.OnClickListener;

/**
 * Binds app_item: icon and title come from the app item, and root clicks go to
 * viewModel.onAppClick. Dirty bits are 0x1 for the app item, 0x2 for the view model and 0x4 for a
 * full rebind.
 */
public class AppItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    private final android.widget.LinearLayout root;
    private final android.view.View.OnClickListener clickListener;
    // variables
    private com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel.AppItemModel appModel;
    private com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel viewModel;
    /**
     * -1 sets every bit, so the first pass treats everything as changed.
     */
    private long dirtyFlags = -1L;

    public AppItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three entries: 0 is root, 1 is icon and 2 is title. None has an id, so each layout tag
        // is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone satisfies both masks in executeBindings.
            dirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the app item and 1 is the view model. Any other id returns false.
        if (2 == variableId) {
            setAppItem((com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel.AppItemModel) variable);
        } else if (1 == variableId) {
            setViewModel((com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAppItem(com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel.AppItemModel AppItem) {
        this.appModel = AppItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The id 2 passed here matches the app item's variable id.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // This sets only 0x2. The view model is read at click time, not while binding, so no
            // view is redrawn.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setter racing with binding leaves
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel.AppItemModel appItem = appModel;
        com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel viewModel = this.viewModel;
        android.graphics.Bitmap appItemIcon = null;
        java.lang.String appItemAppName = null;
        com.velnebex.kiviremote.presentation.home.apps.AppInfo appItemApp = null;

        // 0x5 means the app item changed or a full rebind is due. A null item or app gives a null
        // icon and title.
        if ((dirtyFlags & 0x5L) != 0) {

            if (appItem != null) {
                // read appItem.icon
                appItemIcon = appItem.getIcon();
                // read appItem.app
                appItemApp = appItem.getApp();
            }

            if (appItemApp != null) {
                // read appItem.app.name
                appItemAppName = appItemApp.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setImageBitmap(appItemIcon);
            TextViewBindingAdapter.setText(this.title, appItemAppName);
        }
        // The click listener is attached only on a full rebind. It reads the current fields when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel.AppItemModel appItem = appModel;
        com.velnebex.kiviremote.presentation.home.apps.AppItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // appItem != null
        boolean appItemJavaLangObjectNull = false;
        // appItem.app
        com.velnebex.kiviremote.presentation.home.apps.AppInfo appItemApp = null;


        // Nothing happens unless both the view model and the app item are set. The app itself may
        // still be null when passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            appItemJavaLangObjectNull = (appItem) != (null);
            if (appItemJavaLangObjectNull) {


                appItemApp = appItem.getApp();

                viewModel.onAppClick(appItemApp);
            }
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
    public static AppItemBinding inflate(android.view.LayoutInflater inflater,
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
    public static AppItemBinding inflate(android.view.LayoutInflater inflater,
                                         android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.app_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the views in the supplied layout.
     *
     * @param view The root view of the layout with a matching layout.
     * @return The ViewHolder for that root view.
     * @throws RuntimeException Thrown if the root view does not have the correct tag.
     */
    public static AppItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from app_item.
        if (!"layout/app_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppItemBinding(bindingComponent, view);
    }
}
