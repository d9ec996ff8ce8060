/*
 * Holds only the fragment it was built for; once that fragment is collected, fragmentRef.get()
 * returns null.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Passed to HomeComponent to create a HomeSubcomponent for that fragment.
 */
public class HomeModule {

    /**
     * A weak reference, so holding this object does not keep the fragment from being collected.
     */
    private WeakReference<Fragment> fragmentRef;

    public HomeModule(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

}
