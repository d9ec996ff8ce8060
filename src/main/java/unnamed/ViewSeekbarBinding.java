/*
 * Data-binding class for the seek bar layout. The constructor maps a LinearLayout root, a label
 * TextView and a SeekBar into typed fields and clears the root's tag. There are no variables or
 * observed fields, so invalidateAll sets one dirty bit and executeBindings just clears it. bind
 * accepts only views tagged as this layout's root.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velnebex.kiviremote.R;

@SuppressWarnings("unchecked")
public class ViewSeekbarBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The label takes index 1 and the seek bar index 2 of the three-slot bindings array; index 0
    // is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt, 1);
    sViewsWithIds.put(R.id.seek, 2);
  }
  public final SeekBar seek;
  public final LinearLayout root;
  public final TextView txt;

  private long mDirtyFlags = -1;

  public ViewSeekbarBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root plus the two views found by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.seek = (SeekBar) bindings[2];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.txt = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // A single dirty bit stands for a full invalidation.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock is the whole pass; no view values are set here.
      mDirtyFlags = 0;
    }
  }

  public static ViewSeekbarBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any view without this exact tag, null included, throws RuntimeException.
    if (!"layout/view_seekbar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewSeekbarBinding(bindingComponent, view);
  }
}
