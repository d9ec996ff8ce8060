/*
 * Dagger factory for ProfileManager, made through create around a Provider of Session.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() makes a new ProfileManager. DaggerAppComponent caches one as the NetworkManager.
 */
public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<Session> sessionProvider;

  public ProfileManager_Factory(Provider<Session> sessionProvider) {
    // Checked only with assertions on.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfileManager get() {
    // The Session is fetched at each get(), from whatever the provider yields then.
    return new ProfileManager(sessionProvider.get());
  }

  public static Factory<ProfileManager> create(Provider<Session> sessionProvider) {
    return new ProfileManager_Factory(sessionProvider);
  }
}
