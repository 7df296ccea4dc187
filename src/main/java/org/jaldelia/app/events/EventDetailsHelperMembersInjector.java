package org.jaldelia.app.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsHelperMembersInjector implements MembersInjector<EventDetailsHelper> {
    @Override
    public final void injectMembers(EventDetailsHelper instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }

    private EventDetailsHelperMembersInjector(Provider<EventFilterPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<EventDetailsHelper> create(Provider<EventFilterPresenter> provider) {
        return new EventDetailsHelperMembersInjector(provider);
    }

    private final Provider<EventFilterPresenter> provider;
}
