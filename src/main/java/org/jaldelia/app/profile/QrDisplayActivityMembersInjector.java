/*
 * Dagger members injector that sets QrDisplayActivity's Profile loader from its provider on each
 * call. A null target throws NullPointerException.
 */
package org.jaldelia.app.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrDisplayActivityMembersInjector implements MembersInjector<QrDisplayActivity> {
    @Override
    public void injectMembers(QrDisplayActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.qrBitmapLoader = this.loaderProvider.get();
        }
    }

    private QrDisplayActivityMembersInjector(Provider<Profile> loaderProvider) {
        // Checked only when assertions are enabled.
        assert loaderProvider != null;

        this.loaderProvider = loaderProvider;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static MembersInjector<QrDisplayActivity> create(Provider<Profile> loaderProvider) {
        return new QrDisplayActivityMembersInjector(loaderProvider);
    }

    private final Provider<Profile> loaderProvider;
}
