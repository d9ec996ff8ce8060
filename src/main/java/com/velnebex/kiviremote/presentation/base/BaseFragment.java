package com.velnebex.kiviremote.presentation.base;

import android.os.Bundle;
import android.support.v4.app.i;

import unnamed.FragmentReference;
import unnamed.HomeComponent;
import unnamed.HomeSubcomponent;
import unnamed.avf;

public abstract class BaseFragment extends i {

    protected avf subscriptions;

    private HomeSubcomponent presenter;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Presenter exists before setupScreen runs, but subscriptions is still null at that point.
        presenter = getActivityComponent().createSubcomponent(new FragmentReference(this));
        setupScreen();
        subscriptions = new avf();
    }

    @Override
    public void h() {
        // Null check covers the case where a never ran.
        if (subscriptions != null && subscriptions.b()) {
            subscriptions.a();
        }
        super.h();
    }

    public abstract void setupScreen();

    private HomeComponent getActivityComponent() {
        // Throws ClassCastException unless the host is a BaseActivity.
        return ((BaseActivity) m()).getActivityComponent();
    }

    public HomeSubcomponent getPresenter() {
        return presenter;
    }
}
