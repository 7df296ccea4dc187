/*
 * Supplies a TreasureHuntPresenter to Dagger. create pairs a PresenterModule with a Context
 * provider, and each get() passes the provider's Context to provideTreasureHuntPresenter on the
 * module.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenter;

public final class TreasureHuntProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions
        .checkNotNull(module.provideTreasureHuntPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  private TreasureHuntProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<TreasureHuntPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new TreasureHuntProviderFactory(module, contextProvider);
  }
}
