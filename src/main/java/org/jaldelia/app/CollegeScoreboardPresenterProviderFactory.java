/*
 * Supplies a CollegeScoreboardPresenter to Dagger. create pairs a PresenterModule with a Context
 * provider, and each get() passes that provider's Context to the module's
 * provideCollegeScoreboardPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.scoreboard.CollegeScoreboardPresenter;

public final class CollegeScoreboardPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // If the module returns null, this throws NullPointerException with this message instead of
    // returning null.
    return Preconditions
        .checkNotNull(module.provideCollegeScoreboardPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private CollegeScoreboardPresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<CollegeScoreboardPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new CollegeScoreboardPresenterProviderFactory(module, contextProvider);
  }
}
