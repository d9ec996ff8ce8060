/*
 * Implements AppComponent by creating every provider once, in a fixed order, at construction and
 * handing them to members-injectors for the services and to a nested activity-level component.
 * Construction goes through Builder, which requires both an AppModule and a RouterModule. Most
 * providers are wrapped in DoubleCheck, so each yields one shared instance per DaggerAppComponent.
 * The router and gateway providers have no such wrapper. The raw SessionManager and ProfileManager
 * factories are also unwrapped, but they are reached only through DoubleCheck wrappers that expose
 * them as Session and NetworkManager. HomeComponentImpl adds a cached ViewModelFactory, and
 * HomeSubcomponentImpl passes it to twelve injection targets.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnebex.kiviremote.persistence.AppDatabase;
import com.velnebex.kiviremote.presentation.base.PresenterFactory;
import com.velnebex.kiviremote.presentation.base.ViewModelFactory;
import com.velnebex.kiviremote.presentation.home.HomeActivity;
import com.velnebex.kiviremote.presentation.home.HomeActivity_MembersInjector;
import com.velnebex.kiviremote.presentation.home.apps.AppsFragment;
import com.velnebex.kiviremote.presentation.home.apps.AppsFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchFragment;
import com.velnebex.kiviremote.presentation.home.devicesearch.DeviceSearchFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment;
import com.velnebex.kiviremote.presentation.home.directories.DirectoriesFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment;
import com.velnebex.kiviremote.presentation.home.gallery.GalleryFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.main.MainFragment;
import com.velnebex.kiviremote.presentation.home.main.MainFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.media.MediaFragment;
import com.velnebex.kiviremote.presentation.home.media.MediaFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.ports.PortsFragment;
import com.velnebex.kiviremote.presentation.home.ports.PortsFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.recentdevice.RecentDeviceFragment;
import com.velnebex.kiviremote.presentation.home.recentdevice.RecentDeviceFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDeviceList;
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDeviceList_MembersInjector;
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDevicesFragment;
import com.velnebex.kiviremote.presentation.home.recentdevices.RecentDevicesFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlFragment;
import com.velnebex.kiviremote.presentation.home.remotecontrol.RemoteControlFragment_MembersInjector;
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadFragment;
import com.velnebex.kiviremote.presentation.home.touchpad.TouchpadFragment_MembersInjector;
import com.velnebex.kiviremote.receivers.NetworkChangeReceiver;
import com.velnebex.kiviremote.services.CleanupService;
import com.velnebex.kiviremote.services.CleanupService_MembersInjector;
import com.velnebex.kiviremote.services.NotificationService;
import com.velnebex.kiviremote.services.NotificationService_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached application context. Every AppModule factory below reads it, so it is assigned first in
   * initialize.
   */
  private Provider<Context> contextProvider;

  /**
   * Raw SessionManager factory. It is only ever passed to the DoubleCheck in sessionProvider, and
   * that wrapper is what makes one SessionManager shared.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<Session> sessionProvider;

  /**
   * Raw ProfileManager factory built on the shared Session. Only networkManagerProvider wraps it,
   * so a single ProfileManager serves as the NetworkManager.
   */
  private Provider<ProfileManager> profileManagerProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Despite the name it yields the shared UpnpManager. It is passed to both service injectors and
   * to the ViewModelFactory of every HomeComponentImpl.
   */
  private Provider<UpnpManager> settingsRepositoryProvider;

  private MembersInjector<CleanupService> cleanupServiceMembersInjector;

  private MembersInjector<NotificationService> notificationServiceMembersInjector;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<BitmapLruCache> provideMemoryCacheProvider;

  /**
   * Not cached here: each get() asks the RouterModule again, so whether the same Router comes back
   * depends on its RouterHolder.
   */
  private Provider<Router> provideRouterProvider;

  private Provider<Gateway> provideGatewayProvider;

  private Provider<NsdHelper> provideHelperProvider;

  private Provider<ContextStringProvider> provideSettingsHelperFactoryProvider;

  /**
   * Reachable only through Builder.build, which has already checked that both modules are set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory keeps the provider object it is given at creation. Moving a line
    // above the one that assigns a provider it uses would hand that factory null.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // The no-op members-injector means SessionManager receives no field injection after it is
    // constructed.
    this.sessionManagerProvider = SessionManager_Factory.create(MembersInjectors.noOp(), contextProvider);
    // The raw cast lets the cached Provider<SessionManager> serve as Provider<Session>. It relies
    // on SessionManager being usable as a Session, and the compiler no longer checks that.
    this.sessionProvider = DoubleCheck.provider((Provider) sessionManagerProvider);
    this.profileManagerProvider = ProfileManager_Factory.create(sessionProvider);
    // Same pattern as for Session: the one cached ProfileManager is handed out wherever a
    // NetworkManager is needed.
    this.networkManagerProvider = DoubleCheck.provider((Provider) profileManagerProvider);
    this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(contextProvider));
    // Needs the Session, NetworkManager and preferences providers, which is why those three are
    // assigned on the lines above.
    this.settingsRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSettingsHelperFactory.create(sessionProvider, networkManagerProvider, sharedPreferencesProvider));
    // Both service injectors share settingsRepositoryProvider, so CleanupService and
    // NotificationService receive the same UpnpManager.
    this.cleanupServiceMembersInjector = CleanupService_MembersInjector.create(settingsRepositoryProvider);
    this.notificationServiceMembersInjector = NotificationService_MembersInjector.create(settingsRepositoryProvider);
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(contextProvider));
    this.provideMemoryCacheProvider = DoubleCheck.provider(AppModule_ProvideMemoryCacheFactory.create(contextProvider));
    // The router and gateway factories take the RouterModule itself rather than providers, and
    // neither is wrapped in DoubleCheck.
    this.provideRouterProvider = RouterModule_ProvideRouterFactory.create(builder.routerModule);
    this.provideGatewayProvider = RouterModule_ProvideGatewayFactory.create(builder.routerModule);
    this.provideHelperProvider = DoubleCheck.provider(AppModule_ProvideHelperFactory.create(contextProvider));
    this.provideSettingsHelperFactoryProvider = DoubleCheck.provider(AppModule_ProvideSettingsHelperFactoryFactory.create(contextProvider));
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    // NetworkChangeReceiver has no injected members here, so it goes through the no-op injector.
    MembersInjectors.noOp().injectMembers(networkChangeReceiver);
  }

  @Override
  public void inject(CleanupService cleanupService) {
    cleanupServiceMembersInjector.injectMembers(cleanupService);
  }

  @Override
  public void inject(NotificationService notificationService) {
    notificationServiceMembersInjector.injectMembers(notificationService);
  }

  @Override
  public HomeComponent createActivityComponent(ActivityReference activityReference) {
    // Each call creates a separate HomeComponentImpl with its own cached ViewModelFactory, while
    // the app-level providers above stay shared across all of them.
    return new HomeComponentImpl(activityReference);
  }

  /**
   * Collects the two required modules. The setters reject null with NullPointerException, and
   * build() refuses to run until both are set.
   */
  public static final class Builder {
    private AppModule appModule;

    private RouterModule routerModule;

    private Builder() {
    }

    public AppComponent build() {
      // AppModule is checked first. For example, with only appModule set, build() throws
      // IllegalStateException naming RouterModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (routerModule == null) {
        throw new IllegalStateException(RouterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Returns this builder so calls can be chained; calling the setter again replaces the
      // earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder routerModule(RouterModule routerModule) {
      this.routerModule = Preconditions.checkNotNull(routerModule);
      return this;
    }
  }

  /**
   * Inner (non-static) class, so it reads the enclosing component's providers directly. Its
   * ViewModelFactory is shared by HomeActivity and by every subcomponent it creates.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private final ActivityReference activityReference;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private HomeComponentImpl(ActivityReference activityReference) {
      // A null ActivityReference is rejected here with NullPointerException before any provider is
      // created.
      this.activityReference = Preconditions.checkNotNull(activityReference);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // PresenterFactory.create takes eight providers by position: database, memory cache, router,
      // UpnpManager, gateway, NsdHelper, preferences, ContextStringProvider. The order must match
      // its parameters, and DoubleCheck makes one ViewModelFactory per activity component.
      this.viewModelFactoryProvider = DoubleCheck.provider(PresenterFactory.create(provideAppDatabaseProvider, provideMemoryCacheProvider, provideRouterProvider, settingsRepositoryProvider, provideGatewayProvider, provideHelperProvider, sharedPreferencesProvider, provideSettingsHelperFactoryProvider));
      this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(viewModelFactoryProvider);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      homeActivityMembersInjector.injectMembers(homeActivity);
    }

    @Override
    public HomeSubcomponent createSubcomponent(HomeModule homeModule) {
      // Every call builds a new subcomponent. The HomeModule must be non-null, and all
      // subcomponents reuse this component's viewModelFactoryProvider.
      return new HomeSubcomponentImpl(homeModule);
    }

    private final class HomeSubcomponentImpl implements HomeSubcomponent {
      private final HomeModule homeModule;

      private MembersInjector<DeviceSearchFragment> deviceSearchFragmentMembersInjector;

      private MembersInjector<RemoteControlFragment> remoteControlFragmentMembersInjector;

      private MembersInjector<TouchpadFragment> touchpadFragmentMembersInjector;

      private MembersInjector<MainFragment> mainFragmentMembersInjector;

      private MembersInjector<AppsFragment> appsFragmentMembersInjector;

      private MembersInjector<RecentDeviceList> recentDeviceListMembersInjector;

      private MembersInjector<RecentDevicesFragment> recentDevicesFragmentMembersInjector;

      private MembersInjector<RecentDeviceFragment> recentDeviceFragmentMembersInjector;

      private MembersInjector<MediaFragment> mediaFragmentMembersInjector;

      private MembersInjector<GalleryFragment> galleryFragmentMembersInjector;

      private MembersInjector<DirectoriesFragment> directoriesFragmentMembersInjector;

      private MembersInjector<PortsFragment> portsFragmentMembersInjector;

      private HomeSubcomponentImpl(HomeModule homeModule) {
        // A null HomeModule is rejected with NullPointerException; after that, the module is only
        // stored in the shown code.
        this.homeModule = Preconditions.checkNotNull(homeModule);
        initialize();
      }

      private void initialize() {
        // Most injectors need only the ViewModelFactory. AppsFragment also receives the memory
        // cache, and RecentDevicesFragment also receives the database and preferences.
        this.deviceSearchFragmentMembersInjector = DeviceSearchFragment_MembersInjector.create(viewModelFactoryProvider);
        this.remoteControlFragmentMembersInjector = RemoteControlFragment_MembersInjector.create(viewModelFactoryProvider);
        this.touchpadFragmentMembersInjector = TouchpadFragment_MembersInjector.create(viewModelFactoryProvider);
        this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(viewModelFactoryProvider);
        this.appsFragmentMembersInjector = AppsFragment_MembersInjector.create(viewModelFactoryProvider, provideMemoryCacheProvider);
        this.recentDeviceListMembersInjector = RecentDeviceList_MembersInjector.create(viewModelFactoryProvider);
        // Arguments are positional (database, factory, preferences) and must match the create
        // signature of RecentDevicesFragment_MembersInjector.
        this.recentDevicesFragmentMembersInjector = RecentDevicesFragment_MembersInjector.create(provideAppDatabaseProvider, viewModelFactoryProvider, sharedPreferencesProvider);
        this.recentDeviceFragmentMembersInjector = RecentDeviceFragment_MembersInjector.create(viewModelFactoryProvider);
        this.mediaFragmentMembersInjector = MediaFragment_MembersInjector.create(viewModelFactoryProvider);
        this.galleryFragmentMembersInjector = GalleryFragment_MembersInjector.create(viewModelFactoryProvider);
        this.directoriesFragmentMembersInjector = DirectoriesFragment_MembersInjector.create(viewModelFactoryProvider);
        this.portsFragmentMembersInjector = PortsFragment_MembersInjector.create(viewModelFactoryProvider);
      }

      @Override
      public void injectGallery(GalleryFragment galleryFragment) {
        // Each inject method delegates to the injector that the constructor's initialize call
        // already created, so it is ready once construction returns.
        galleryFragmentMembersInjector.injectMembers(galleryFragment);
      }

      @Override
      public void injectDeviceSearch(DeviceSearchFragment deviceSearchFragment) {
        deviceSearchFragmentMembersInjector.injectMembers(deviceSearchFragment);
      }

      @Override
      public void injectPorts(PortsFragment portsFragment) {
        portsFragmentMembersInjector.injectMembers(portsFragment);
      }

      @Override
      public void injectApps(AppsFragment appsFragment) {
        appsFragmentMembersInjector.injectMembers(appsFragment);
      }

      @Override
      public void injectRecentDeviceList(RecentDeviceList recentDeviceList) {
        recentDeviceListMembersInjector.injectMembers(recentDeviceList);
      }

      @Override
      public void injectRecentDevices(RecentDevicesFragment recentDevicesFragment) {
        recentDevicesFragmentMembersInjector.injectMembers(recentDevicesFragment);
      }

      @Override
      public void injectRecentDevice(RecentDeviceFragment recentDeviceFragment) {
        recentDeviceFragmentMembersInjector.injectMembers(recentDeviceFragment);
      }

      @Override
      public void injectMedia(MediaFragment mediaFragment) {
        mediaFragmentMembersInjector.injectMembers(mediaFragment);
      }

      @Override
      public void injectMain(MainFragment mainFragment) {
        mainFragmentMembersInjector.injectMembers(mainFragment);
      }

      @Override
      public void injectDirectories(DirectoriesFragment directoriesFragment) {
        directoriesFragmentMembersInjector.injectMembers(directoriesFragment);
      }

      @Override
      public void injectRemoteControl(RemoteControlFragment remoteControlFragment) {
        remoteControlFragmentMembersInjector.injectMembers(remoteControlFragment);
      }

      @Override
      public void injectTouchpad(TouchpadFragment touchpadFragment) {
        touchpadFragmentMembersInjector.injectMembers(touchpadFragment);
      }
    }
  }
}
