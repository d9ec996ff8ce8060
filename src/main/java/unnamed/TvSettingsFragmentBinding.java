/*
 * Data-binding class for the TV settings layout. The constructor maps the inflated view tree into
 * typed public fields, one of them a nested ViewHorizontalSwitchBinding for an included layout.
 * The layout declares no variables, so binding work is only dirty-flag bookkeeping and forwarding
 * rebinds to that included binding. The static inflate and bind methods are the entry points, and
 * bind insists on the layout's root tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnebex.kiviremote.R;
import com.velnebex.kiviremote.views.AspectHeaderView;
import com.velnebex.kiviremote.views.HorizontalSwitchView;
import com.velnebex.kiviremote.views.TextSeekBarView;

@SuppressWarnings("unchecked")
public class TvSettingsFragmentBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen matches the total number of bound views, indices 0 through 12 in the bindings
    // array.
    sIncludes = new IncludedLayouts(13);
    // The include lives under the view at index 1 (linearRoot). Its view_horizontal_switch layout
    // goes to index 2, so bindings[2] holds a binding object rather than a View.
    sIncludes.setIncludes(1,
        new String[] {"view_horizontal_switch"},
        new int[] {2},
        new int[] { R.layout.view_horizontal_switch});
    // Views found by id map to indices 3 through 12. Indices 0 to 2 are the two tagged roots and
    // the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.aspect_header, 4);
    sViewsWithIds.put(R.id.seekBars, 5);
    sViewsWithIds.put(R.id.brightness, 6);
    sViewsWithIds.put(R.id.contrast, 7);
    sViewsWithIds.put(R.id.saturation, 8);
    sViewsWithIds.put(R.id.sharpness, 9);
    sViewsWithIds.put(R.id.back_light, 10);
    sViewsWithIds.put(R.id.temperature, 11);
    sViewsWithIds.put(R.id.ratio, 12);
  }
  public final AspectHeaderView aspectHeader;
  public final TextSeekBarView backLight;
  public final TextSeekBarView brightness;
  public final TextSeekBarView contrast;
  public final ViewHorizontalSwitchBinding switchLayout;
  public final HorizontalSwitchView ratio;
  public final TextSeekBarView saturation;
  public final LinearLayout seekBars;
  public final TextSeekBarView sharpness;
  public final HorizontalSwitchView temperature;
  public final Toolbar toolbar;
  public final ConstraintLayout constraintRoot;
  public final LinearLayout linearRoot;

  /**
   * All bits set, so the binding starts dirty; the constructor's invalidateAll then narrows it to
   * 0x2.
   */
  private long mDirtyFlags = -1;

  public TvSettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 1 reserves one observed local field, local id 0, which onFieldChange treats as
    // switchLayout.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.aspectHeader = (AspectHeaderView) bindings[4];
    this.backLight = (TextSeekBarView) bindings[10];
    this.brightness = (TextSeekBarView) bindings[6];
    this.contrast = (TextSeekBarView) bindings[7];
    this.switchLayout = (ViewHorizontalSwitchBinding) bindings[2];
    // Registers this binding as the container of the included one, so the included binding's
    // rebinds are driven from here.
    setContainedBinding(this.switchLayout);
    this.ratio = (HorizontalSwitchView) bindings[12];
    this.saturation = (TextSeekBarView) bindings[8];
    this.seekBars = (LinearLayout) bindings[5];
    this.sharpness = (TextSeekBarView) bindings[9];
    this.temperature = (HorizontalSwitchView) bindings[11];
    this.toolbar = (Toolbar) bindings[3];
    this.constraintRoot = (ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find these views, so it does not stay on the
    // root views.
    this.constraintRoot.setTag(null);
    this.linearRoot = (LinearLayout) bindings[1];
    this.linearRoot.setTag(null);
    // Stores this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation; bit 0x1 is set separately when the included binding
      // reports a change. The included binding is invalidated as well, so both rebind.
      mDirtyFlags = 0x2L;
    }
    switchLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Work is pending if this binding's own flags are nonzero or if the included binding still
      // has pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (switchLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeSwitchLayout((ViewHorizontalSwitchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSwitchLayout(ViewHorizontalSwitchBinding SwitchLayout, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and reports handled; any other field id on the include is
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change arriving during this pass sets a
    // fresh flag for the next pass. No expression depends on them here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings synchronously within this pass.
    ViewDataBinding.executeBindingsOn(switchLayout);
  }

  public static TvSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static TvSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TvSettingsFragmentBinding>inflate(inflater, R.layout.tv_settings_fragment, root, attachToRoot, bindingComponent);
  }
  public static TvSettingsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the root of this layout carries this tag. Any other view, including the include's root
    // tagged layout/view_horizontal_switch_0, or a view with a null tag, throws RuntimeException.
    if (!"layout/tv_settings_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TvSettingsFragmentBinding(bindingComponent, view);
  }
}
