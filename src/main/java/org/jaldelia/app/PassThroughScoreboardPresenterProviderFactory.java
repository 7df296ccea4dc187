/*
 * Supplies a PassThroughScoreboardPresenter to Dagger. create pairs a PresenterModule with a
 * Context provider, and each get() passes that provider's Context to the module's
 * providePassThroughScoreboardPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.scoreboard.PassThroughScoreboardPresenter;

public final class PassThroughScoreboardPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning null.
    return Preconditions
        .checkNotNull(module.providePassThroughScoreboardPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private PassThroughScoreboardPresenterProviderFactory(PresenterModule module,
      Provider<Context> contextProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<PassThroughScoreboardPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new PassThroughScoreboardPresenterProviderFactory(module, contextProvider);
  }
}
