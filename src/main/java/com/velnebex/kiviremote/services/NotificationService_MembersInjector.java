/*
 * Dagger member injection for NotificationService: a Provider of UpnpManager is kept, and
 * injectMembers sets upnpManager from it after rejecting a null service.
 */
package com.velnebex.kiviremote.services;

import javax.inject.Provider;

import dagger.MembersInjector;
import unnamed.UpnpManager;

/**
 * Writes the upnpManager field of a NotificationService from its provider.
 */
public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {

  private final Provider<UpnpManager> upnpManagerProvider;

  public NotificationService_MembersInjector(Provider<UpnpManager> upnpManagerProvider) {
    // Enforced only with assertions on; without them a null provider surfaces at get().
    assert upnpManagerProvider != null;
    this.upnpManagerProvider = upnpManagerProvider;
  }

  public static MembersInjector<NotificationService> create(Provider<UpnpManager> upnpManagerProvider) {
    return new NotificationService_MembersInjector(upnpManagerProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called per injection, so any sharing of instances is decided by the provider.
    instance.upnpManager = upnpManagerProvider.get();
  }
}
