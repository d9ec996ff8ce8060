/*
 * Builds a SessionManager from the Context provider and runs member injection on it before handing
 * it out. SessionManager's constructor takes over the process-wide EventBus subscriptions, so each
 * get() moves those subscriptions to the newest instance.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() makes a new SessionManager. DaggerAppComponent caches one as the Session.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final MembersInjector<SessionManager> sessionManagerMembersInjector;

  private final Provider<Context> contextProvider;

  public SessionManager_Factory(
      MembersInjector<SessionManager> sessionManagerMembersInjector, Provider<Context> contextProvider) {
    assert sessionManagerMembersInjector != null;
    this.sessionManagerMembersInjector = sessionManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    // The manager is fully built, with its subscriptions live, before the injector sees it.
    return MembersInjectors.injectMembers(
        sessionManagerMembersInjector, new SessionManager(contextProvider.get()));
  }

  public static Factory<SessionManager> create(
      MembersInjector<SessionManager> sessionManagerMembersInjector, Provider<Context> contextProvider) {
    return new SessionManager_Factory(sessionManagerMembersInjector, contextProvider);
  }
}
