/*
 * Dagger members injector that sets the details fragment's presenter field from a provider on each
 * injectMembers call. A null target throws NullPointerException before the provider is used.
 * Instances come only from create, because the constructor is private.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsFragmentMembersInjector implements MembersInjector<EventDetailsFragment> {
    @Override
    public final void injectMembers(EventDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    private EventDetailsFragmentMembersInjector(Provider<EventDetailsPresenter> presenterProvider) {
        // Checked only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EventDetailsFragment> create(Provider<EventDetailsPresenter> presenterProvider) {
        return new EventDetailsFragmentMembersInjector(presenterProvider);
    }

    private final Provider<EventDetailsPresenter> presenterProvider;
}
