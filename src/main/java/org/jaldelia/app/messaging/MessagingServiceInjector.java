/*
 * Dagger members injector that fills MessagingService.eventRepository, taking a new value from its
 * provider on every injectMembers call. A null target throws NullPointerException.
 */
package org.jaldelia.app.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.EventStore;

public final class MessagingServiceInjector implements MembersInjector<MessagingService> {
    @Override
    public void injectMembers(MessagingService instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventRepository = this.eventRepositoryProvider.get();
        }
    }

    private MessagingServiceInjector(Provider<EventStore> eventRepositoryProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert eventRepositoryProvider != null;

        this.eventRepositoryProvider = eventRepositoryProvider;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static MembersInjector<MessagingService> create(Provider<EventStore> eventRepositoryProvider) {
        return new MessagingServiceInjector(eventRepositoryProvider);
    }

    private final Provider<EventStore> eventRepositoryProvider;
}
