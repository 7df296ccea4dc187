/*
 * Fills the fragment's presenter field from a provider when injectMembers is called, and the
 * injector is built only through create. A null fragment is rejected with an exception. The
 * provider is checked only by an assert, which runs only when assertions are enabled.
 */
package org.jaldelia.app.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragmentMembersInjector implements MembersInjector<RegisterFragment> {

    private final Provider<RegisterPresenter> presenterProvider;

    @Override
    public final void injectMembers(RegisterFragment registerFragment) {
        if (registerFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        registerFragment.presenter = presenterProvider.get();
    }

    private RegisterFragmentMembersInjector(Provider<RegisterPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterFragment> create(Provider<RegisterPresenter> presenterProvider) {
        return new RegisterFragmentMembersInjector(presenterProvider);
    }
}
