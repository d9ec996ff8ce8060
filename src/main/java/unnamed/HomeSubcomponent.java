/*
 * Declares one inject method for each of twelve target types under the home screen; an
 * implementation fills that target's injected fields. Instances come from
 * HomeComponent.createSubcomponent, so all targets injected through one instance share that
 * activity component's objects.
 */
package unnamed;

import com.velnebex.kiviremote.presentation.home.apps.AppsFragment;
import com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchFragment;
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment;
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment;
import com.velnebex.kiviremote.presentation.home.main.MainFragment;
import com.velnebex.kiviremote.presentation.home.media.MediaFragment;
import com.velnebex.kiviremote.presentation.home.ports.PortsFragment;
import com.velnebex.kiviremote.presentation.home.recentdevice.RecentDeviceFragment;
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDeviceList;
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDevicesFragment;
import com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlFragment;
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadFragment;

public interface HomeSubcomponent {
    /**
     * A target should be passed in before it reads any of its injected fields, because until then
     * those fields are unset.
     */
    void injectGallery(GalleryFragment target);

    void injectDeviceSearch(DeviceSearchFragment target);

    void injectPorts(PortsFragment target);

    void injectApps(AppsFragment target);

    /**
     * RecentDeviceList is injected the same way as the fragments, through this subcomponent.
     */
    void injectRecentDeviceList(RecentDeviceList target);

    void injectRecentDevices(RecentDevicesFragment target);

    void injectRecentDevice(RecentDeviceFragment target);

    void injectMedia(MediaFragment target);

    void injectMain(MainFragment target);

    void injectDirectories(DirectoriesFragment target);

    void injectRemoteControl(RemoteControlFragment target);

    void injectTouchpad(TouchpadFragment target);
}
