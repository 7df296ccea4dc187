/*
 * Supplies a SplashPresenter to Dagger. create pairs a PresenterModule with a Context provider,
 * and each get() passes that provider's Context to the module's provideSplashPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null result throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.provideSplashPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private SplashPresenterProviderFactory(PresenterModule module,
      Provider<Context> contextProvider) {
    // These asserts check the arguments only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SplashPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new SplashPresenterProviderFactory(module, contextProvider);
  }
}
