package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.velnebex.kiviremote.R;

/**
 * Binds apps_fragment, keeping the title text two-way with viewModel.title. Dirty bits are 0x1 for
 * the title value, 0x2 for the view model and 0x4 for a full rebind.
 */
public class AppsFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding indexes 2 to 6. The title at index 1 has no id and is found by its
     * tag.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.apps_label, 2);
        viewsWithIds.put(R.id.apps_swipe_container, 3);
        viewsWithIds.put(R.id.apps_container, 4);
        viewsWithIds.put(R.id.apps_refresh_progress, 5);
        viewsWithIds.put(R.id.apps_refresh_label, 6);
    }

    // views
    public final android.support.v7.widget.RecyclerView appsList;
    public final android.widget.TextView title;
    public final android.widget.TextView label;
    public final android.widget.TextView refreshLabel;
    public final android.widget.ProgressBar refreshProgress;
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    private final android.support.constraint.ConstraintLayout root;
    // variables
    private com.velnebex.kiviremote.presentation.home.apps.AppsViewModel viewModel;
    private long dirtyFlags = -1L;

    public AppsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot; local id 0 is the title ObservableValue.
        super(bindingComponent, root, 1);
        // Seven entries: 0 is root, 1 is title, and 2 to 6 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.appsList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.refreshLabel = (android.widget.TextView) bindings[6];
        this.refreshProgress = (android.widget.ProgressBar) bindings[5];
        this.swipeContainer = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((com.velnebex.kiviremote.presentation.home.apps.AppsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.velnebex.kiviremote.presentation.home.apps.AppsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 3 is the view model's property id.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the title ObservableValue registered in executeBindings.
                return onChangeTitle((ObservableValue<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableValue<java.lang.String> Title, int fieldId) {
        // Only fieldId 0 marks the title dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velnebex.kiviremote.presentation.home.apps.AppsViewModel viewModel = this.viewModel;
        ObservableValue<java.lang.String> viewModelGetTitle = null;
        java.lang.String titleValue = null;

        // Any of the three bits rereads the title. Re-registering slot 0 keeps the listener on
        // whichever ObservableValue the view model currently returns.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.title
            viewModelGetTitle = viewModel != null ? viewModel.getTitle() : null;
            updateRegistration(0, viewModelGetTitle);

            if (viewModelGetTitle != null) {
                // read viewModel.title.value
                titleValue = viewModelGetTitle.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        // The watcher is installed only on a full rebind. Text edits then run titleandroidTextAttrChanged,
        // which writes the text back.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleandroidTextAttrChanged);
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
    public static AppsFragmentBinding inflate(android.view.LayoutInflater inflater,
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
    public static AppsFragmentBinding inflate(android.view.LayoutInflater inflater,
                                              android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppsFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.apps_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the views in the supplied layout.
     *
     * @param view The root view of the layout with a matching layout.
     * @return The ViewHolder for that root view.
     * @throws RuntimeException Thrown if the root view does not have the correct tag.
     */
    public static AppsFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from apps_fragment.
        if (!"layout/apps_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppsFragmentBinding(bindingComponent, view);
    }

    /**
     * Copies the title view's text into viewModel.title and does nothing if either is null.
     * setValue's reference check decides whether observers are notified.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of the title view back into viewModel.title
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String titleGetText = null;
            com.velnebex.kiviremote.presentation.home.apps.AppsViewModel viewModel = AppsFragmentBinding.this.viewModel;
            ObservableValue<java.lang.String> viewModelTitle = null;


            titleGetText = TextViewBindingAdapter.getText(AppsFragmentBinding.this.title);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                if (viewModelTitle != null) {
                    viewModelTitle.setValue(((java.lang.String) (titleGetText)));
                }
            }
        }
    };
}
