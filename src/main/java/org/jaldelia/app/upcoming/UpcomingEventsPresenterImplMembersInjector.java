/*
 * Sets the database field of an UpcomingEventsPresenterImpl from an EventStore provider, reading
 * the provider on each injectMembers call; create is the only way to build one.
 */
package org.jaldelia.app.upcoming;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.EventStore;

public final class UpcomingEventsPresenterImplMembersInjector implements MembersInjector<UpcomingEventsPresenterImpl> {
    @Override
    public final void injectMembers(UpcomingEventsPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Until this runs, the presenter's database is null and loadUpcomingEvents would
            // throw.
            instance.database = databaseProvider.get();
        }
    }

    private UpcomingEventsPresenterImplMembersInjector(Provider<EventStore> databaseProvider) {
        // Only checked when assertions are enabled.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<UpcomingEventsPresenterImpl> create(Provider<EventStore> databaseProvider) {
        return new UpcomingEventsPresenterImplMembersInjector(databaseProvider);
    }

    private final Provider<EventStore> databaseProvider;
}
