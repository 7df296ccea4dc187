package org.jaldelia.app;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Fills the splash presenter's three fields from their providers. Each get call happens at
 * injection time, so the presenter keeps whatever instances the providers yield at that moment.
 */
public final class EventsSessionDependencyInjector implements MembersInjector<org.jaldelia.app.SplashPresenterImpl> {
    private final Provider<org.jaldelia.app.database.EventStore> cacheStoreProvider;
    private final Provider<JaldeliaApi> jaldeliaApiProvider;
    private final Provider<SharedPreferences> sharedPrefsProvider;

    /**
     * These asserts run only with assertions enabled. Otherwise a null provider surfaces later as
     * a NullPointerException inside injectMembers.
     */
    private EventsSessionDependencyInjector(Provider<org.jaldelia.app.database.EventStore> cacheStoreProvider, Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> sharedPrefsProvider) {
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
        assert jaldeliaApiProvider != null;
        this.jaldeliaApiProvider = jaldeliaApiProvider;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public void injectMembers(org.jaldelia.app.SplashPresenterImpl instance) {
        // A null target fails at once instead of silently leaving fields unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.component = this.cacheStoreProvider.get();
            instance.api = this.jaldeliaApiProvider.get();
            instance.preferences = this.sharedPrefsProvider.get();
        }
    }

    public static MembersInjector<org.jaldelia.app.SplashPresenterImpl> create(Provider<org.jaldelia.app.database.EventStore> cacheStoreProvider, Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> sharedPrefsProvider) {
        return new EventsSessionDependencyInjector(cacheStoreProvider, jaldeliaApiProvider, sharedPrefsProvider);
    }
}
