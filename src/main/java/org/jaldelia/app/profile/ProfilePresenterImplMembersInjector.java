/*
 * Dagger members injector. The Profile it sets is the object ProfilePresenterImpl later uses for
 * the username, the QR bitmap and the event store. Each injection takes a fresh value from both
 * providers, the loader first and then the API.
 */
package org.jaldelia.app.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Sets the QR loader and API on a ProfilePresenterImpl. Passing null throws NullPointerException.
 */
public final class ProfilePresenterImplMembersInjector implements MembersInjector<ProfilePresenterImpl> {
    @Override
    public void injectMembers(ProfilePresenterImpl instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.qrBitmapLoader = this.loaderProvider.get();
            instance.api = this.apiProvider.get();
        }
    }

    private ProfilePresenterImplMembersInjector(Provider<Profile> loaderProvider, Provider<JaldeliaApi> apiProvider) {
        // Both asserts take effect only with assertions enabled. Otherwise a null provider fails
        // at the first injectMembers call.
        assert loaderProvider != null;

        this.loaderProvider = loaderProvider;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    public static MembersInjector<ProfilePresenterImpl> create(Provider<Profile> loaderProvider, Provider<JaldeliaApi> apiProvider) {
        return new ProfilePresenterImplMembersInjector(loaderProvider, apiProvider);
    }

    private final Provider<Profile> loaderProvider;
    private final Provider<JaldeliaApi> apiProvider;
}
