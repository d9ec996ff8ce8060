/*
 * Exposes the views of an inflated layout_render tree: preview images, a mask, titles, playback
 * and slideshow controls, a SeekBar, time labels and a second row of panel buttons. The
 * twenty-five ids are placed in fixed slots by the static table, and mapBindings fills a 26-slot
 * array that the constructor casts field by field. The layout has no variables or observed fields,
 * so the dirty-flag methods only track one invalidation bit. HomeActivityBinding includes this
 * layout, but the class can also be built through bind on a view tagged for it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class LayoutRenderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 25 in layout order; slot 0 is always the root, so the array passed
        // to mapBindings below has 26 entries.
        sViewsWithIds.put(R.id.render_draggable_part, 1);
        sViewsWithIds.put(R.id.render_background_preview, 2);
        sViewsWithIds.put(R.id.render_mask, 3);
        sViewsWithIds.put(R.id.render_preview, 4);
        sViewsWithIds.put(R.id.render_title, 5);
        sViewsWithIds.put(R.id.render_play_container, 6);
        sViewsWithIds.put(R.id.render_play, 7);
        sViewsWithIds.put(R.id.render_slideshow_progress_background, 8);
        sViewsWithIds.put(R.id.render_slideshow_progress, 9);
        sViewsWithIds.put(R.id.render_previous, 10);
        sViewsWithIds.put(R.id.render_next, 11);
        sViewsWithIds.put(R.id.render_show_hide_invisible, 12);
        sViewsWithIds.put(R.id.render_show_hide, 13);
        sViewsWithIds.put(R.id.render_progress, 14);
        sViewsWithIds.put(R.id.render_elapsed, 15);
        sViewsWithIds.put(R.id.render_remaining, 16);
        sViewsWithIds.put(R.id.render_preview_thumbnail, 17);
        sViewsWithIds.put(R.id.render_preview_title, 18);
        sViewsWithIds.put(R.id.render_playing_now, 19);
        sViewsWithIds.put(R.id.render_counter, 20);
        sViewsWithIds.put(R.id.render_panel_previous, 21);
        sViewsWithIds.put(R.id.render_panel_play, 22);
        sViewsWithIds.put(R.id.render_panel_next, 23);
        sViewsWithIds.put(R.id.render_panel_close, 24);
        sViewsWithIds.put(R.id.render_panel_close_click, 25);
    }
    /**
     * All bits set at construction, then narrowed by invalidateAll to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView backgroundPreview;
    public final android.widget.TextView counter;
    public final android.view.View draggablePart;
    public final android.widget.TextView elapsed;
    public final android.view.View mask;
    public final android.widget.ImageButton next;
    public final android.widget.ImageButton panelClose;
    public final android.view.View panelCloseClick;
    public final android.widget.ImageButton panelNext;
    public final android.widget.ImageButton panelPlay;
    public final android.widget.ImageButton panelPrevious;
    public final android.widget.ImageButton play;
    public final android.widget.FrameLayout playContainer;
    public final android.widget.TextView playingNow;
    public final android.widget.ImageView preview;
    public final android.widget.ImageView previewThumbnail;
    public final android.widget.TextView previewTitle;
    public final android.widget.ImageButton previous;
    public final android.widget.SeekBar progress;
    public final android.widget.TextView remaining;
    public final android.widget.ImageView showHide;
    public final android.widget.ImageView showHideInvisible;
    public final android.widget.ProgressBar slideshowProgress;
    public final android.widget.ProgressBar slideshowProgressBackground;
    public final android.widget.TextView title;
    /**
     * Public here, so callers may reach the root ConstraintLayout directly as well as through the
     * binding's root.
     */
    public final android.support.constraint.ConstraintLayout rootView;

    public LayoutRenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must equal the highest slot plus one: slot 25, the panel close click area,
        // gives 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Field order differs from slot order; each field reads the slot that the static table
        // gave its id, such as slot 2 for the background preview.
        this.backgroundPreview = (android.widget.ImageView) bindings[2];
        this.counter = (android.widget.TextView) bindings[20];
        this.draggablePart = (android.view.View) bindings[1];
        this.elapsed = (android.widget.TextView) bindings[15];
        this.mask = (android.view.View) bindings[3];
        this.next = (android.widget.ImageButton) bindings[11];
        this.panelClose = (android.widget.ImageButton) bindings[24];
        this.panelCloseClick = (android.view.View) bindings[25];
        this.panelNext = (android.widget.ImageButton) bindings[23];
        this.panelPlay = (android.widget.ImageButton) bindings[22];
        this.panelPrevious = (android.widget.ImageButton) bindings[21];
        this.play = (android.widget.ImageButton) bindings[7];
        this.playContainer = (android.widget.FrameLayout) bindings[6];
        this.playingNow = (android.widget.TextView) bindings[19];
        this.preview = (android.widget.ImageView) bindings[4];
        this.previewThumbnail = (android.widget.ImageView) bindings[17];
        this.previewTitle = (android.widget.TextView) bindings[18];
        this.previous = (android.widget.ImageButton) bindings[10];
        // The only SeekBar in the tree comes from slot 14; the elapsed and remaining labels sit
        // next to it in slots 15 and 16.
        this.progress = (android.widget.SeekBar) bindings[14];
        this.remaining = (android.widget.TextView) bindings[16];
        this.showHide = (android.widget.ImageView) bindings[13];
        this.showHideInvisible = (android.widget.ImageView) bindings[12];
        this.slideshowProgress = (android.widget.ProgressBar) bindings[9];
        this.slideshowProgressBackground = (android.widget.ProgressBar) bindings[8];
        this.title = (android.widget.TextView) bindings[5];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which bind checked, before the binding itself is attached
        // to the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with the one bit this binding uses, then asks for a
                // rebind.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: this binding watches no fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared as one step under the lock; nothing is bound
            // afterwards because the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutRenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted; otherwise the slot casts in the
        // constructor would not be guaranteed to match.
        if (!"layout/layout_render_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRenderBinding(bindingComponent, view);
    }
}
