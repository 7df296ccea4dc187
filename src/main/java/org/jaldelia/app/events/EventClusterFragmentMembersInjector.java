/*
 * Dagger members injector that sets the cluster fragment's presenter field from a provider on each
 * injectMembers call. A null target throws NullPointerException. Instances come only from create,
 * because the constructor is private.
 */
package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventClusterFragmentMembersInjector implements MembersInjector<EventClusterFragment> {
    @Override
    public final void injectMembers(EventClusterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }

    private EventClusterFragmentMembersInjector(Provider<EventClusterPresenter> provider) {
        // Checked only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<EventClusterFragment> create(Provider<EventClusterPresenter> provider) {
        return new EventClusterFragmentMembersInjector(provider);
    }

    private final Provider<EventClusterPresenter> provider;
}
