/*
 * Supplies application-wide objects for dependency injection, each derived from the Application
 * passed in: the context itself, a Room database, a bitmap cache sized from device memory, default
 * shared preferences and several helpers. The static methods take every input as a parameter, so
 * the generated AppModule_* factories call them with values pulled from other providers, and
 * DaggerAppComponent decides which results are cached.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.arch.persistence.room.Room;

import com.velnebex.kiviremote.persistence.AppDatabase;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
        // Runs AppPreferences.INSTANCE's init with the application as soon as the module is
        // constructed, before any component is built from it.
        AppPreferences.INSTANCE.init(application);
    }

    Context provideContext() {
        return application;
    }

    static AppDatabase provideAppDatabase(Context context) {
        // With destructive fallback, a schema version change that has no migration makes Room drop
        // and recreate the tables, losing stored rows instead of failing at open.
        return Room.databaseBuilder(context, AppDatabase.class, "kivi-db").fallbackToDestructiveMigration().build();
    }

    static BitmapLruCache provideMemoryCache(Context context) {
        return new BitmapLruCache(memoryCacheSize(context));
    }

    static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static NsdHelper provideHelper(Context context) {
        return new NsdHelper(context);
    }

    static UpnpManager provideSettingsHelper(Session sessionProvider, NetworkManager networkManager, SharedPreferences preferences) {
        return new UpnpManager(sessionProvider, networkManager, preferences);
    }

    static ContextStringProvider provideSettingsHelperFactory(Context context) {
        return new ContextStringProvider(context);
    }

    // A tenth of the app's memory class, in kilobytes.
    private static int memoryCacheSize(Context context) {
        // Multiplying before dividing keeps precision in integer math: a memory class of 256 gives
        // 1024 * 256 / 10 = 26214.
        return 1024 * ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() / 10;
    }
}
