/*
 * Supplies a GamePresenter to Dagger. create pairs a PresenterModule with a Context provider, and
 * each get() passes the provider's Context to the module's providePassThroughPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import passthrough.GamePresenter;

public final class PassthroughProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.providePassThroughPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  private PassthroughProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<GamePresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new PassthroughProviderFactory(module, contextProvider);
  }
}
