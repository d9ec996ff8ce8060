/*
 * Maps an inflated gallery_video_item row to typed fields for its thumbnail, title and duration
 * views. The three ids are assigned fixed slots in the static table, mapBindings fills an array of
 * four with the root at slot 0, and the constructor casts each slot to its field. Nothing is bound
 * from expressions, so the dirty-flag methods only record and clear whether a rebind is pending.
 * The class is created only through bind or its constructor on an existing, correctly tagged view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnebex.kiviremote.R;

public class GalleryVideoItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, not field order: the thumb is 1, the title 2 and the duration
        // 3, matching the casts below.
        sViewsWithIds.put(R.id.gallery_video_thumb, 1);
        sViewsWithIds.put(R.id.gallery_video_title, 2);
        sViewsWithIds.put(R.id.gallery_video_duration, 3);
    }
    /**
     * All bits set before invalidateAll in the constructor narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView galleryVideoDuration;
    public final android.widget.ImageView galleryVideoThumb;
    public final android.widget.TextView galleryVideoTitle;
    private final android.support.constraint.ConstraintLayout rootView;

    public GalleryVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The duration comes from slot 3 even though it is the first field assigned; field order
        // does not matter, only the slot index.
        this.galleryVideoDuration = (android.widget.TextView) bindings[3];
        this.galleryVideoThumb = (android.widget.ImageView) bindings[1];
        this.galleryVideoTitle = (android.widget.TextView) bindings[2];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the tag the layout gave the root so that only this binding, set by setRootTag,
        // remains tied to it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist in this layout, so nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together under the lock; with no bound expressions
            // there is nothing more to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static GalleryVideoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, for example a row inflated from
        // another layout.
        if (!"layout/gallery_video_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryVideoItemBinding(bindingComponent, view);
    }
}
