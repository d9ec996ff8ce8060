/*
 * Base for fragments hosted by a BaseActivity. In onCreate it derives a subcomponent from the
 * activity's component, lets the subclass set up its screen, then creates the Rx subscription
 * container that onDestroy disposes.
 */
package com.velnebex.kiviremote.presentation.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import unnamed.HomeComponent;
import unnamed.HomeModule;
import unnamed.HomeSubcomponent;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {

    protected CompositeDisposable subscriptions;

    private HomeSubcomponent presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivityComponent casts the host, so a fragment attached to any activity that is not
        // a BaseActivity throws ClassCastException here.
        presenter = getActivityComponent().createSubcomponent(new HomeModule(this));
        setupScreen();
        // Assigned only after setupScreen returns, so setupScreen cannot add to subscriptions yet;
        // at that point the field is still null.
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Null check covers the case where onCreate never ran.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
        super.onDestroy();
    }

    public abstract void setupScreen();

    private HomeComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    public HomeSubcomponent getPresenter() {
        return presenter;
    }
}
