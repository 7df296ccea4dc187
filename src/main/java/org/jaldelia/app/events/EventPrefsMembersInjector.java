/*
 * Dagger members injector that sets EventPrefs' preferences field from a provider on each
 * injectMembers call. A null target throws NullPointerException. Instances come only from create,
 * because the constructor is private.
 */
package org.jaldelia.app.events;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPrefsMembersInjector implements MembersInjector<EventPrefs> {
    @Override
    public final void injectMembers(EventPrefs instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.prefs = prefsProvider.get();
        }
    }

    private EventPrefsMembersInjector(Provider<SharedPreferences> prefsProvider) {
        // Checked only when Java assertions are enabled.
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<EventPrefs> create(Provider<SharedPreferences> prefsProvider) {
        return new EventPrefsMembersInjector(prefsProvider);
    }

    private final Provider<SharedPreferences> prefsProvider;
}
