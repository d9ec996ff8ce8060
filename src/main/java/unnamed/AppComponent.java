/*
 * Declares the app-wide injection points: three inject methods for a network receiver and two
 * services, and a factory for the activity-level component that takes an ActivityReference.
 */
package unnamed;

import com.velnebex.kiviremote.receivers.NetworkChangeReceiver;
import com.velnebex.kiviremote.services.CleanupService;
import com.velnebex.kiviremote.services.NotificationService;

public interface AppComponent {

    void inject(NetworkChangeReceiver networkChangeReceiver);

    void inject(CleanupService cleanupService);

    void inject(NotificationService notificationService);

    HomeComponent createActivityComponent(ActivityReference activityReference);
}
