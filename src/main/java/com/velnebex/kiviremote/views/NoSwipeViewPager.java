/*
 * Lets page swiping be switched off with setPagingEnabled; while it is off, the pager neither
 * intercepts nor handles touches, so children get them. The background gradient is chosen once
 * from dark mode at construction.
 */
package com.velnebex.kiviremote.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velnebex.kiviremote.App;
import com.velnebex.kiviremote.R;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;

/**
 * Touch handling is gated by pagingEnabled. A TouchpadView child always counts as scrollable, so
 * the pager never takes its drags.
 */
public class NoSwipeViewPager extends ViewPager {

    private boolean pagingEnabled;

    public NoSwipeViewPager(Context context) {
        super(context);
        this.pagingEnabled = true;
        configure(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
        configure(context);
    }

    private void configure(Context context) {
        setBackground(ResourcesCompat.getDrawable(context.getResources(), App.isDarkMode() ? R.drawable.shape_gradient_black : R.drawable
                .shape_gradient_white, null));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is off this returns false without calling super, so every touch goes through
        // to the touched child.
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Called for every touch event, before the paging check.
        performClick();
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchpadView) {
            return true;
        }
        // With checkV false, the view's own horizontal scrolling is not asked here, and
        // ViewPager's search through children comes back through this override, so at each level
        // only a TouchpadView counts.
        return super.canScroll(v, false, dx, x, y);
    }
}
