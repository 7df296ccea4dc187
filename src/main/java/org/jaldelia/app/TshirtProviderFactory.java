/*
 * Supplies a TshirtRegPresenter to Dagger. create pairs a PresenterModule with a Context provider,
 * and each get() passes that provider's Context to the module's provideTshirtPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.tshirt.TshirtRegPresenter;

public final class TshirtProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null result throws NullPointerException carrying this message.
    return Preconditions
        .checkNotNull(module.provideTshirtPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so create is the only entry point.
   */
  private TshirtProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<TshirtRegPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new TshirtProviderFactory(module, contextProvider);
  }
}
