/*
 * Supplies a TreasureHuntScoreboardPresenter to Dagger. create pairs a PresenterModule with a
 * Context provider, and each get() passes that provider's Context to the module's
 * provideTreasureHuntScoreboardPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.scoreboard.TreasureHuntScoreboardPresenter;

public final class TreasureHuntScoreboardPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // never receive null.
    return Preconditions
        .checkNotNull(module.provideTreasureHuntScoreboardPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private TreasureHuntScoreboardPresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<TreasureHuntScoreboardPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new TreasureHuntScoreboardPresenterProviderFactory(module, contextProvider);
  }
}
