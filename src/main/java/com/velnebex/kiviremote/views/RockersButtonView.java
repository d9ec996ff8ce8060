/*
 * A two-image rocker that sends key codes while held: the top image maps to volume up or channel
 * up and the bottom image to volume down or channel down, chosen by whether the description text
 * equals the volume string. A press starts an RxJava timer that calls the shared clickListener on
 * the main thread, and releasing or cancelling disposes it. repeatSubscription holds the one
 * running timer, which each new press stops first.
 */
package com.velnebex.kiviremote.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velnebex.kiviremote.App;
import com.velnebex.kiviremote.R;

import java.util.concurrent.TimeUnit;

import unnamed.ClickListener;
import unnamed.ViewRockersButtonBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;
import android.support.v4.content.res.ResourcesCompat;

public class RockersButtonView extends LinearLayout {

    /**
     * At most one timer is kept here; stopRepeat disposes and clears it.
     */
    Disposable repeatSubscription;
    ClickListener<Integer> clickListener;
    ViewRockersButtonBinding binding;

    public RockersButtonView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public RockersButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    public RockersButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view; the constructors run this before
        // readAttributes, which uses binding.
        binding = ViewRockersButtonBinding.inflate(inflater, this, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RockersButtonView);
        CharSequence description = a.getText(R.styleable.RockersButtonView_description);
        binding.root.setBackground(ResourcesCompat.getDrawable
                (getResources(),App.isDarkMode() ? R.drawable.bg_rockets_black :R.drawable.bg_rockets,null));
        // A missing image attribute gives resource id 0.
        binding.topImage.setImageResource(a.getResourceId(R.styleable.RockersButtonView_topImage, 0));
        binding.bottomImage.setImageResource(a.getResourceId(R.styleable.RockersButtonView_bottomImage, 0));
        binding.description.setText(description);

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
            binding.description.setTextColor
                    (getResources().getColor(R.color.colorSecondaryText,null));
        } else {
            binding.description.setTextColor
                    (getResources().getColor(R.color.colorSecondaryText));
        }

        // Compares the text as shown; without a description attribute the text is empty, so both
        // buttons send channel keys.
        boolean isVolume = TextUtils.equals(binding.
                description.getText().toString(), getContext().getString(R.string.volume_string));

        if (isVolume) {
            binding.topImage.setOnTouchListener((view, event) -> onRepeatTouch(view, event, KeyEvent.KEYCODE_VOLUME_UP));
            binding.bottomImage.setOnTouchListener((view, event) -> onRepeatTouch(view, event, KeyEvent.KEYCODE_VOLUME_DOWN));
        } else {
            binding.topImage.setOnTouchListener((view, event) -> onRepeatTouch(view, event, KeyEvent.KEYCODE_CHANNEL_UP));
            binding.bottomImage.setOnTouchListener((view, event) -> onRepeatTouch(view, event, KeyEvent.KEYCODE_CHANNEL_DOWN));
        }

        a.recycle();
    }

    public void setClickListener(ClickListener<Integer> clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Each tick calls clickListener.onClick(keyCode) once on the main thread, so a listener must be
     * set before the first press or it throws NullPointerException.
     */
    private boolean onRepeatTouch(final View v, MotionEvent event, int keyCode) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any earlier timer first, so a second press without a release never leaves
                // two timers firing.
                stopRepeat();
                // The first tick comes 500 ms after the press, then one every 75 ms. Holding for
                // one second gives ticks at 500, 575, …, 950 ms, seven in all; a release before
                // 500 ms sends nothing.
                repeatSubscription = Observable
                        .interval(500L, 75L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Timber.e(throwable, throwable.getMessage()))
                        .subscribe(any -> clickListener.onClick(keyCode));

                break;
            case MotionEvent.ACTION_MOVE:
                // Movement leaves the repeat running.
                break;
            default:
                // Up, cancel and any other action end the repeat.
                stopRepeat();
        }
        // The event is never consumed here, so the image view's own touch handling still runs.
        return false;
    }

    private void stopRepeat() {
        // The field is cleared only after dispose() is called on a non-null value that is not yet disposed.
        // Otherwise it is left as is.
        if (repeatSubscription != null && !repeatSubscription.isDisposed()) {
            repeatSubscription.dispose();
            repeatSubscription = null;
        }
    }
}
