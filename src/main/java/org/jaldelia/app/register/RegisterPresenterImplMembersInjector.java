/*
 * Fills the presenter's api field from a provider when injectMembers is called, and the injector
 * is built only through create. A null presenter is rejected with an exception. The provider is
 * checked only by an assert, which runs only when assertions are enabled.
 */
package org.jaldelia.app.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

public final class RegisterPresenterImplMembersInjector implements MembersInjector<RegisterPresenterImpl> {

    private final Provider<JaldeliaApi> apiProvider;

    @Override
    public final void injectMembers(RegisterPresenterImpl registerPresenter) {
        if (registerPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        registerPresenter.api = apiProvider.get();
    }

    private RegisterPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<RegisterPresenterImpl> create(Provider<JaldeliaApi> apiProvider) {
        return new RegisterPresenterImplMembersInjector(apiProvider);
    }
}
