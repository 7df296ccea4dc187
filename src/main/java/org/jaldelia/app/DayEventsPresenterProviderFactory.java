/*
 * Supplies a DayEventsPresenter to Dagger. create pairs a PresenterModule with a Context provider,
 * and each get() hands that provider's Context to provideDayEventsPresenter on the module.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.schedule.DayEventsPresenter;

public final class DayEventsPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null result throws NullPointerException with this message, so get() never returns null.
    return Preconditions
        .checkNotNull(module.provideDayEventsPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private DayEventsPresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<DayEventsPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new DayEventsPresenterProviderFactory(module, contextProvider);
  }
}
