/*
 * Fills Profile's two injected fields, taking one value from each provider per call.
 * Profile(Context) asks the application component to inject it, while the no-argument constructor
 * leaves both fields null.
 */
package org.jaldelia.app.profile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.database.EventStore;

/**
 * Sets the preferences and event repository on a Profile. ProfilePresenterImpl reads both
 * fields directly, so they must be injected before loadProfile runs.
 */
public final class ProfileMembersInjector implements MembersInjector<Profile> {
    @Override
    public void injectMembers(Profile instance) {
        // A null target throws before either provider is touched.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.prefs = this.prefsProvider.get();
            instance.eventRepository = this.repositoryProvider.get();
        }
    }

    private ProfileMembersInjector(Provider<SharedPreferences> prefsProvider, Provider<EventStore> repositoryProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider surfaces as
        // NullPointerException at the first injection.
        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
        assert repositoryProvider != null;

        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<Profile> create(Provider<SharedPreferences> prefsProvider, Provider<EventStore> repositoryProvider) {
        return new ProfileMembersInjector(prefsProvider, repositoryProvider);
    }

    private final Provider<SharedPreferences> prefsProvider;
    private final Provider<EventStore> repositoryProvider;
}
