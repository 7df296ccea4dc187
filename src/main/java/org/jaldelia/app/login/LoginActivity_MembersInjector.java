package org.jaldelia.app.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's presenter field from the provider on each injectMembers call; a null
 * instance throws NullPointerException instead of failing later.
 */
public final class LoginActivity_MembersInjector implements MembersInjector {

  private final Provider<LoginPresenter> provider;

  @Override
  public final void injectMembers(final Object instance) {
    final LoginActivity target = (LoginActivity) instance;
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the provider's scope decides whether activities share
    // one presenter.
    target.presenter = provider.get();
  }

  private LoginActivity_MembersInjector(final Provider<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginActivity> create(final Provider<LoginPresenter> provider) {
    return new LoginActivity_MembersInjector(provider);
  }
}
