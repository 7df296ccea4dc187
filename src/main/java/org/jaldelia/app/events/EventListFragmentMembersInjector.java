/*
 * Gives an EventListFragment its filter presenter: create wraps the provider, and each
 * injectMembers call reads it once into the presenter field, throwing on a null fragment.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListFragmentMembersInjector implements MembersInjector<EventListFragment> {
    @Override
    public final void injectMembers(EventListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }

    private EventListFragmentMembersInjector(Provider<EventFilterPresenter> provider) {
        // Checked only with assertions enabled; otherwise a null provider fails at injectMembers.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<EventListFragment> create(Provider<EventFilterPresenter> provider) {
        return new EventListFragmentMembersInjector(provider);
    }

    private final Provider<EventFilterPresenter> provider;
}
