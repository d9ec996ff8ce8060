/*
 * Base for activities that show their screens in one container view. In onCreate it builds a
 * per-activity component before the framework call, then calls the subclass's initView. Navigation
 * goes through a router that maps string keys to new fragment instances, shows system messages as
 * short toasts and finishes the activity on exit. Up navigation is sent through onBackPressed,
 * which hides the keyboard before the default back handling.
 */
package com.velnebex.kiviremote.presentation.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.velnebex.kiviremote.App;
import com.velnebex.kiviremote.R;

import unnamed.ActivityReference;
import unnamed.AppComponent;
import unnamed.HomeComponent;
import unnamed.RecentDevice;
import unnamed.ScreenNavigator;
import unnamed.DirectoryThumbnails;
import unnamed.Command;
import unnamed.Navigator;

public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Runs once, when the class is first loaded and before any subclass instance exists, so
        // every activity can inflate vector drawables from resources through the compat path.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private HomeComponent activityComponent;

    /**
     * Every screen change hides the keyboard first, then builds a fresh fragment for the key.
     */
    protected Navigator router = new ScreenNavigator(getSupportFragmentManager(), R.id.activity_home_container, 1) {
        @Override
        protected Fragment createFragment(String screenKey, Object data) {
            DirectoryThumbnails.hideKeyboard(BaseActivity.this);
            switch (screenKey) {
                // Each case builds a new fragment, so going back to a key never reuses an earlier
                // instance.
                case "recent_devices_screen":
                    return new com.velnebex.kiviremote.presentation.home.recentdevices.RecentDevicesFragment();
                case "device_search_screen":
                    return new com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchFragment();
                case "tv_settings_screen":
                    return new com.velnebex.kiviremote.presentation.home.recentdevices.TvSettingsFragment();
                case "recent_device_screen":
                    // The data passed with this key is cast to RecentDevice, so a caller passing
                    // any other non-null type gets a ClassCastException.
                    return com.velnebex.kiviremote.presentation.home.recentdevice.RecentDeviceFragment.newInstance((RecentDevice) data);
                case "remote_control_fragment_screen":
                    return new com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlFragment();
                case "touch_pad_fragment_screen":
                    return new com.velnebex.kiviremote.presentation.home.touchpad.TouchpadFragment();
                case "ports_screen":
                    return new com.velnebex.kiviremote.presentation.home.ports.PortsFragment();
                case "main_screen":
                    return new com.velnebex.kiviremote.presentation.home.main.MainFragment();
                case "gallery_screen":
                    return new com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment();
                case "directories_screen":
                    return new com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment();
                default:
                    // Any key without a case above ends here, so each new screen needs its own
                    // case.
                    throw new IllegalStateException("Unknown screen");
            }
        }

        @Override
        protected void showSystemMessage(String message) {
            Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void exit() {
            finish();
        }

        @Override
        public void applyCommands(Command[] commands) {
            super.applyCommands(commands);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Create home activity component
        activityComponent = getAppComponent()
                .createActivityComponent(new ActivityReference(this));
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate, so subclasses can set their content view there and
        // already use the component.
        initView();
    }

    AppComponent getAppComponent() {
        return ((App)getApplication()).getAppComponent();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the toolbar Up action as handled after it has been routed through
        // the back path.
        onBackPressed();
        return true;
    }

    public HomeComponent getActivityComponent() {
        return this.activityComponent;
    }

    public abstract void initView();

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling, as the router does before each screen switch.
        DirectoryThumbnails.hideKeyboard(this);
        super.onBackPressed();
    }
}
