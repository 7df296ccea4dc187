/*
 * Dagger members injector that sets ProfileActivity.prefs from its provider on each call. A null
 * target throws NullPointerException.
 */
package org.jaldelia.app.profile;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
    @Override
    public void injectMembers(ProfileActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.prefs = this.prefsProvider.get();
        }
    }

    private ProfileActivityMembersInjector(Provider<SharedPreferences> prefsProvider) {
        // Checked only when assertions are enabled.
        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static MembersInjector<ProfileActivity> create(Provider<SharedPreferences> prefsProvider) {
        return new ProfileActivityMembersInjector(prefsProvider);
    }

    private final Provider<SharedPreferences> prefsProvider;
}
