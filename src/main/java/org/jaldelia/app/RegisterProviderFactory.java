/*
 * Supplies a RegisterPresenter to Dagger. create pairs a PresenterModule with a Context provider,
 * and each get() passes that provider's Context to provideRegisterPresenter on the module.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.register.RegisterPresenter;

public final class RegisterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null result throws NullPointerException carrying this message.
    return Preconditions
        .checkNotNull(module.provideRegisterPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private RegisterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<RegisterPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new RegisterProviderFactory(module, contextProvider);
  }
}
