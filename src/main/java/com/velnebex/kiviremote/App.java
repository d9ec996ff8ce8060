/*
 * Sets up logging, the image loader and the dependency graph when the process starts, then hands
 * out the graph and the dark-mode flag. getAppComponent returns null until onCreate has run,
 * because the component is only built there.
 */
package com.velnebex.kiviremote;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.velnebex.kiviremote.common.glide.LimitCacheSizeGlideModule;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.AppPreferences;
import unnamed.DaggerAppComponent;
import unnamed.RouterHolder;
import unnamed.RouterModule;
import timber.log.Timber;

/**
 * Builds the application-wide component once, when the process starts.
 */
public class App extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planting only when no tree exists keeps every log line from being printed twice if a
        // tree is already planted.
        if (Timber.treeCount() == 0) Timber.plant(new Timber.DebugTree());
        // The app's Glide module is handed to Glide once, before any image loads.
        GlideBuilder glide = new GlideBuilder();
        new LimitCacheSizeGlideModule().applyOptions(this, glide);
        // Glide.init takes the builder that the module has already changed, so the cache options
        // apply to the instance that later Glide.with calls use.
        Glide.init(this, glide);
        // AppModule initialises AppPreferences, so isDarkMode works from here on.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .routerModule(new RouterModule(RouterHolder.create()))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static boolean isDarkMode() {
        // Reads AppPreferences directly, so it holds only once onCreate has built the component.
        return AppPreferences.INSTANCE.isDarkMode();
    }
}
