/*
 * Supplies a LoginPresenter to Dagger. create pairs a PresenterModule with a Context provider, and
 * each get() gives the provider's Context to the module's provideLoginPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.login.LoginPresenter;

public final class LoginProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null result fails here with a NullPointerException carrying this message.
    return Preconditions
        .checkNotNull(module.provideLoginPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so create is the only entry point.
   */
  private LoginProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<LoginPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new LoginProviderFactory(module, contextProvider);
  }
}
