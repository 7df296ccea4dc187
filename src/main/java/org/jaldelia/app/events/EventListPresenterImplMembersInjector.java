/*
 * Dagger members injector for the list presenter. Each injectMembers call calls get on three
 * providers, for the API, the event store and shared preferences, and writes the results into the
 * presenter's package-visible fields. A null target throws NullPointerException before any
 * provider is used. Instances come only from create, because the constructor is private.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;

public final class EventListPresenterImplMembersInjector implements MembersInjector<EventListPresenterImpl> {
    @Override
    public final void injectMembers(EventListPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.get();
            instance.database = databaseProvider.get();
            instance.prefs = prefsProvider.get();
        }
    }

    private EventListPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider, Provider<EventStore> databaseProvider, Provider<SharedPreferences> prefsProvider) {
        // These null checks run only with assertions enabled; otherwise a null provider fails
        // later, when injection calls it.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<EventListPresenterImpl> create(Provider<JaldeliaApi> apiProvider, Provider<EventStore> databaseProvider, Provider<SharedPreferences> prefsProvider) {
        return new EventListPresenterImplMembersInjector(apiProvider, databaseProvider, prefsProvider);
    }

    private final Provider<JaldeliaApi> apiProvider;
    private final Provider<EventStore> databaseProvider;
    private final Provider<SharedPreferences> prefsProvider;
}
