package unnamed;

import android.view.View;

import com.velnebex.kiviremote.R;

/**
 * Binding for media_fragment: a ListView of media and a progress bar.
 */
public class MediaFragmentBinding extends ap {
    private static final ap.b sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_container, 1);
        sViewsWithIds.put(R.id.media_progress, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout rootView;
    public final android.widget.ListView mediaContainer;
    public final android.widget.ProgressBar mediaProgress;

    public MediaFragmentBinding(ag bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the list at 1 and the progress bar at 2.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.mediaContainer = (android.widget.ListView) bindings[1];
        this.mediaProgress = (android.widget.ProgressBar) bindings[2];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit. There are no children to invalidate.
                mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // No observable fields, so change notices are ignored and return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked block, so no concurrent bit is dropped between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MediaFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, ah.a());
    }
    public static MediaFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, ag bindingComponent) {
        return (MediaFragmentBinding) ah.a(inflater, R.layout.media_fragment, root, attachToRoot, bindingComponent);
    }
    public static MediaFragmentBinding bind(View view, ag bindingComponent) {
        // Fails for any view without exactly this tag.
        if (!"layout/media_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaFragmentBinding(bindingComponent, view);
    }
}
