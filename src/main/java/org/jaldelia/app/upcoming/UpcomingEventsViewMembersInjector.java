package org.jaldelia.app.upcoming;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.EventStore;

public final class UpcomingEventsViewMembersInjector implements MembersInjector<UpcomingEventsView> {
    @Override
    public final void injectMembers(UpcomingEventsView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.database = databaseProvider.get();
        }
    }

    private UpcomingEventsViewMembersInjector(Provider<EventStore> databaseProvider) {
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<UpcomingEventsView> create(Provider<EventStore> databaseProvider) {
        return new UpcomingEventsViewMembersInjector(databaseProvider);
    }

    private final Provider<EventStore> databaseProvider;
}
