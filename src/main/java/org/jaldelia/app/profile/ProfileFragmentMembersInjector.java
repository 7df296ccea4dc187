/*
 * Dagger members injector for ProfileFragment. Each call sets presenter and then context from
 * their providers, and a null target throws NullPointerException. ProfileFragment requests
 * injection before it touches presenter in onCreateView.
 */
package org.jaldelia.app.profile;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
    @Override
    public void injectMembers(ProfileFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.context = this.contextProvider.get();
        }
    }

    private ProfileFragmentMembersInjector(Provider<ProfilePresenter> presenterProvider, Provider<Context> contextProvider) {
        // These asserts apply only when assertions are enabled at runtime. Otherwise a null
        // provider fails with NullPointerException at the first injection.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> presenterProvider, Provider<Context> contextProvider) {
        return new ProfileFragmentMembersInjector(presenterProvider, contextProvider);
    }

    private final Provider<ProfilePresenter> presenterProvider;
    private final Provider<Context> contextProvider;
}
