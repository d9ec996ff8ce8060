/*
 * Activity-level component: it injects HomeActivity and creates fragment subcomponents from a
 * HomeModule.
 */
package unnamed;

import com.velnebex.kiviremote.presentation.home.HomeActivity;

public interface HomeComponent {
    void inject(HomeActivity homeActivity);

    HomeSubcomponent createSubcomponent(HomeModule homeModule);
}
