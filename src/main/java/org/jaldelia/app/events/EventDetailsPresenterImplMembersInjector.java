/*
 * Fills an EventDetailsPresenterImpl from three providers handed to create, which is the only way
 * to reach the private constructor. Each injectMembers call reads every provider once, so the
 * presenter keeps whatever instances they yield at that moment.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;

/**
 * Sets database, prefsHolder and api on an EventDetailsPresenterImpl.
 */
public final class EventDetailsPresenterImplMembersInjector implements MembersInjector<EventDetailsPresenterImpl> {
    @Override
    public final void injectMembers(EventDetailsPresenterImpl instance) {
        // A null target throws at once instead of leaving the fields unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.database = databaseProvider.get();
            instance.prefsHolder = prefsHolderProvider.get();
            instance.api = apiProvider.get();
        }
    }

    /**
     * The asserts run only with assertions enabled; otherwise a null provider is stored and fails
     * on the first injectMembers.
     */
    private EventDetailsPresenterImplMembersInjector(Provider<EventStore> databaseProvider, Provider<EventPrefs> prefsHolderProvider, Provider<JaldeliaApi> apiProvider) {
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert prefsHolderProvider != null;
        this.prefsHolderProvider = prefsHolderProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<EventDetailsPresenterImpl> create(Provider<EventStore> databaseProvider, Provider<EventPrefs> prefsHolderProvider, Provider<JaldeliaApi> apiProvider) {
        return new EventDetailsPresenterImplMembersInjector(databaseProvider, prefsHolderProvider, apiProvider);
    }

    private final Provider<EventStore> databaseProvider;
    private final Provider<EventPrefs> prefsHolderProvider;
    private final Provider<JaldeliaApi> apiProvider;
}
