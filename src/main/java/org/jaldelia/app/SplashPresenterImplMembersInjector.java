/*
 * Dagger members injector that fills a SplashPresenterImpl's eventStore, api and preferences
 * fields from three providers. AppComponentImpl creates it once in initialize with its cached
 * providers and calls it from injectSplashPresenterImpl. Every presenter it fills therefore shares
 * one EventStore, JaldeliaApi and SharedPreferences.
 */
package org.jaldelia.app;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

public final class SplashPresenterImplMembersInjector implements MembersInjector<org.jaldelia.app.SplashPresenterImpl> {
    private final Provider<org.jaldelia.app.database.EventStore> eventStoreProvider;
    private final Provider<JaldeliaApi> jaldeliaApiProvider;
    private final Provider<SharedPreferences> sharedPrefsProvider;

    /**
     * The asserts fire only when Java assertions are enabled; otherwise a null provider surfaces
     * as a NullPointerException on the first injectMembers.
     */
    private SplashPresenterImplMembersInjector(Provider<org.jaldelia.app.database.EventStore> eventStoreProvider, Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> sharedPrefsProvider) {
        assert eventStoreProvider != null;
        this.eventStoreProvider = eventStoreProvider;
        assert jaldeliaApiProvider != null;
        this.jaldeliaApiProvider = jaldeliaApiProvider;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public void injectMembers(org.jaldelia.app.SplashPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are set in this order. If a provider's get throws, the fields before it are
            // already set and the rest keep their old values.
            instance.eventStore = this.eventStoreProvider.get();
            instance.api = this.jaldeliaApiProvider.get();
            instance.preferences = this.sharedPrefsProvider.get();
        }
    }

    public static MembersInjector<org.jaldelia.app.SplashPresenterImpl> create(Provider<org.jaldelia.app.database.EventStore> eventStoreProvider, Provider<JaldeliaApi> jaldeliaApiProvider, Provider<SharedPreferences> sharedPrefsProvider) {
        return new SplashPresenterImplMembersInjector(eventStoreProvider, jaldeliaApiProvider, sharedPrefsProvider);
    }
}
