/*
 * Data-binding class for the horizontal switch layout. The constructor maps its four views (root,
 * name, variant, arrow) into typed fields and clears the root's tag. The layout has no variables
 * or observed fields, so dirty tracking is a single bit and executeBindings only clears it. It
 * appears as the included switchLayout in TvSettingsFragmentBinding, or can be created through
 * bind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

@SuppressWarnings("unchecked")
public class ViewHorizontalSwitchBinding extends ViewDataBinding {

  /**
   * Null because this layout contains no includes.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Indices 1 to 3 are the views found by id; index 0 is the tagged root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.variant, 2);
    sViewsWithIds.put(R.id.arrow, 3);
  }
  public final ImageView arrow;
  public final TextView name;
  public final LinearLayout root;
  public final TextView variant;

  private long mDirtyFlags = -1;

  public ViewHorizontalSwitchBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.arrow = (ImageView) bindings[3];
    this.name = (TextView) bindings[1];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.variant = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // The single dirty bit 0x1 stands for a full invalidation.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags is the whole pass, since no views depend on expressions.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static ViewHorizontalSwitchBinding bind(View view, DataBindingComponent bindingComponent) {
    // Views whose tag is not this layout's root tag, including a null tag, throw RuntimeException.
    if (!"layout/view_horizontal_switch_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewHorizontalSwitchBinding(bindingComponent, view);
  }
}
