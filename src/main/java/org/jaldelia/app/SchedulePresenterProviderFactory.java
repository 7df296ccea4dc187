/*
 * Supplies a SchedulePresenter to Dagger. create pairs a PresenterModule with a Context provider,
 * and each get() hands the provider's Context to the module's provideSchedulePresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.schedule.SchedulePresenter;

public final class SchedulePresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null from the module throws NullPointerException with this message, so get() never returns
    // null.
    return Preconditions
        .checkNotNull(module.provideSchedulePresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so create is the only way to build one.
   */
  private SchedulePresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SchedulePresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new SchedulePresenterProviderFactory(module, contextProvider);
  }
}
