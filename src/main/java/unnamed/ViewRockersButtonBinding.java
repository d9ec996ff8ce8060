/*
 * Data-binding class for the rockers button layout. The constructor maps a RelativeLayout root, a
 * top and a bottom AppCompatImageView and a description TextView into typed fields, then clears
 * the root's tag. With no variables or observed fields, dirty tracking is one bit: invalidateAll
 * sets it and executeBindings clears it. The static inflate methods build it from
 * R.layout.view_rockers_button, and bind wraps a view that carries that layout's root tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

@SuppressWarnings("unchecked")
public class ViewRockersButtonBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id take indices 1 to 3 of the four-slot bindings array; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_image, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.bottom_image, 3);
  }
  public final AppCompatImageView bottomImage;
  public final RelativeLayout root;
  public final TextView description;
  public final AppCompatImageView topImage;

  /**
   * All bits set, so a fresh binding reports pending work even before invalidateAll narrows the
   * flags to 0x1.
   */
  private long mDirtyFlags = -1;

  public ViewRockersButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed local fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.bottomImage = (AppCompatImageView) bindings[3];
    this.root = (RelativeLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root.
    this.root.setTag(null);
    this.description = (TextView) bindings[2];
    this.topImage = (AppCompatImageView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because nothing else in this binding can change.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, so any id returns false and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock is the whole pass, so afterwards hasPendingBindings
    // reports false until invalidateAll runs again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static ViewRockersButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ViewRockersButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewRockersButtonBinding>inflate(inflater, R.layout.view_rockers_button, root, attachToRoot, bindingComponent);
  }
  public static ViewRockersButtonBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view from any other layout, or an untagged one, throws RuntimeException instead of being
    // mapped with the wrong index layout.
    if (!"layout/view_rockers_button_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewRockersButtonBinding(bindingComponent, view);
  }
}
