/*
 * Sets a TshirtRegFragment's presenter field from a provider. create builds the injector, and each
 * injectMembers call reads the provider again.
 */
package org.jaldelia.app.tshirt;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a TshirtRegFragment. Passing null throws NullPointerException.
 */
public final class TshirtRegFragmentMembersInjector implements MembersInjector<TshirtRegFragment> {
    @Override
    public void injectMembers(TshirtRegFragment instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Overwrites any presenter already set, so injecting the same fragment twice replaces
            // it.
            instance.presenter = this.presenterProvider.get();
        }
    }

    private TshirtRegFragmentMembersInjector(Provider<TshirtRegPresenter> presenterProvider) {
        // Only checked when assertions are enabled.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TshirtRegFragment> create(Provider<TshirtRegPresenter> presenterProvider) {
        return new TshirtRegFragmentMembersInjector(presenterProvider);
    }

    private final Provider<TshirtRegPresenter> presenterProvider;
}
