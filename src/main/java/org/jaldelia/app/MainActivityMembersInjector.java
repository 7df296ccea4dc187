/*
 * Dagger members injector that sets MainActivity.presenter from the provider it was created with.
 * AppComponentImpl passes its DoubleCheck provider, so repeated injections hand out the same
 * presenter.
 */
package org.jaldelia.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.events.EventListPresenter;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<EventListPresenter> eventListPresenterProvider;

    private MainActivityMembersInjector(Provider<EventListPresenter> eventListPresenterProvider) {
        assert eventListPresenterProvider != null;
        this.eventListPresenterProvider = eventListPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<EventListPresenter> eventListPresenterProvider) {
        return new MainActivityMembersInjector(eventListPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity is rejected with NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.eventListPresenterProvider.get();
        }
    }
}
