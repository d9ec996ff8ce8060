// Written in the form the data-binding compiler generates: this app's layout-to-binding table.
package android.databinding;

import android.view.View;

import com.velnebex.kiviremote.R;

/**
 * Maps each layout that has a binding class to that class: DataBindingUtil asks it for the
 * binding of an inflated layout root.
 */
class DataBinderMapper {
    /**
     * Compares layoutId against each layout that has a binding class and binds the view with the
     * first match, passing bindingComponent through unchanged. The ids are distinct resource ids,
     * so the order of the checks does not matter. For example, R.layout.home_activity returns a
     * HomeActivityBinding for the given root view.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.app_item) {
            // AppsFragment's grid rows use this layout through AppItemBinding.
            return unnamed.AppItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.apps_fragment) {
            return unnamed.AppsFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.aspect_header) {
            return unnamed.AspectHeaderBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.device_search_item) {
            return unnamed.DeviceSearchItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.directories_fragment) {
            return unnamed.DirectoriesFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.directory_item) {
            return unnamed.DirectoryItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.gallery_fragment) {
            return unnamed.GalleryFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.gallery_image_item) {
            return unnamed.GalleryImageItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.gallery_video_item) {
            return unnamed.GalleryVideoItemBinding.bind(view, bindingComponent);
        }
        // HomeActivity binds its content root with HomeActivityBinding directly, without going
        // through this table.
        if (layoutId == R.layout.home_activity) {
            return unnamed.HomeActivityBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.home_fragment) {
            return unnamed.HomeFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.layout_render) {
            return unnamed.LayoutRenderBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.main_fragment) {
            return unnamed.MainFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.media_fragment) {
            return unnamed.MediaFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.media_item) {
            return unnamed.MediaItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.port_item) {
            return unnamed.PortItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.ports_fragment) {
            return unnamed.PortsFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.recent_device_fragment) {
            return unnamed.RecentDeviceFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.recent_devices_fragment) {
            return unnamed.RecentDevicesFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.recent_devices_item) {
            return unnamed.RecentDevicesItemBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.remote_control_fragment) {
            return unnamed.RemoteControlFragmentBinding.bind(view, bindingComponent);
        }
        // Also used as an included layout: HomeActivity reaches it as binding.toolbar.
        if (layoutId == R.layout.toolbar) {
            return unnamed.ToolbarBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.toolbar_text) {
            return unnamed.ToolbarTextBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.touch_pad_fragment) {
            return unnamed.TouchPadFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.tv_settings_fragment) {
            return unnamed.TvSettingsFragmentBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.view_horizontal_switch) {
            return unnamed.ViewHorizontalSwitchBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.view_rockers_button) {
            return unnamed.ViewRockersButtonBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.view_seekbar) {
            return unnamed.ViewSeekbarBinding.bind(view, bindingComponent);
        }
        // Any id not listed above gives null, so a new layout with a binding class needs its own
        // branch here or it will never get a binding.
        return null;
    }
}
