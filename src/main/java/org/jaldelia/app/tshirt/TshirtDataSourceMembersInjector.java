/*
 * Sets the preferences of a TshirtDataSource from a provider. create builds the injector, and each
 * injectMembers call asks the provider again for the instance it fills.
 */
package org.jaldelia.app.tshirt;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the preferences on a TshirtDataSource. Passing null throws NullPointerException.
 */
public final class TshirtDataSourceMembersInjector implements MembersInjector<TshirtDataSource> {
    @Override
    public void injectMembers(TshirtDataSource instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.prefs = this.prefsProvider.get();
        }
    }

    private TshirtDataSourceMembersInjector(Provider<SharedPreferences> prefsProvider) {
        // This check runs only with assertions enabled; otherwise a null provider fails on the
        // first injectMembers call.
        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<TshirtDataSource> create(Provider<SharedPreferences> prefsProvider) {
        return new TshirtDataSourceMembersInjector(prefsProvider);
    }

    /**
     * Declared after the constructor, but assigned there once and read by each injectMembers call.
     */
    private final Provider<SharedPreferences> prefsProvider;
}
