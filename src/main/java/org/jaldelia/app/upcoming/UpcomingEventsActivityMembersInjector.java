/*
 * Sets an UpcomingEventsActivity's presenter field from a provider; the private constructor leaves
 * create as the only way to build one.
 */
package org.jaldelia.app.upcoming;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingEventsActivityMembersInjector implements MembersInjector<UpcomingEventsActivity> {
    @Override
    public final void injectMembers(UpcomingEventsActivity instance) {
        // A null instance throws NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    private UpcomingEventsActivityMembersInjector(Provider<UpcomingEventsPresenter> presenterProvider) {
        // Only checked when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UpcomingEventsActivity> create(Provider<UpcomingEventsPresenter> presenterProvider) {
        return new UpcomingEventsActivityMembersInjector(presenterProvider);
    }

    private final Provider<UpcomingEventsPresenter> presenterProvider;
}
