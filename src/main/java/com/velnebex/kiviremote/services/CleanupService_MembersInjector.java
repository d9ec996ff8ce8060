/*
 * Dagger member injection for CleanupService: the constructor keeps a Provider of UpnpManager, and
 * injectMembers assigns a value from it to upnpManager.
 */
package com.velnebex.kiviremote.services;

import javax.inject.Provider;

import dagger.MembersInjector;
import unnamed.UpnpManager;

/**
 * Writes the upnpManager field of a CleanupService from its provider.
 */
public final class CleanupService_MembersInjector implements MembersInjector<CleanupService> {

  private final Provider<UpnpManager> upnpManagerProvider;

  public CleanupService_MembersInjector(Provider<UpnpManager> upnpManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert upnpManagerProvider != null;
    this.upnpManagerProvider = upnpManagerProvider;
  }

  public static MembersInjector<CleanupService> create(Provider<UpnpManager> upnpManagerProvider) {
    return new CleanupService_MembersInjector(upnpManagerProvider);
  }

  @Override
  public void injectMembers(CleanupService instance) {
    // A null service is rejected with a message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.upnpManager = upnpManagerProvider.get();
  }
}
