package org.jaldelia.app.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Sets the QR loader and API on a ProfileContent. Passing null throws NullPointerException.
 */
public final class ProfileContentMembersInjector implements MembersInjector<ProfileContent> {
    @Override
    public void injectMembers(ProfileContent instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.qrBitmapLoader = this.loaderProvider.get();
            instance.api = this.apiProvider.get();
        }
    }

    private ProfileContentMembersInjector(Provider<Profile> loaderProvider, Provider<JaldeliaApi> apiProvider) {
        // These asserts are checked only when assertions are enabled. Otherwise a null provider
        // fails later in injectMembers.
        assert loaderProvider != null;

        this.loaderProvider = loaderProvider;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
    }

    public static MembersInjector<ProfileContent> create(Provider<Profile> loaderProvider, Provider<JaldeliaApi> apiProvider) {
        return new ProfileContentMembersInjector(loaderProvider, apiProvider);
    }

    private final Provider<Profile> loaderProvider;
    private final Provider<JaldeliaApi> apiProvider;
}
