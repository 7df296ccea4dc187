/*
 * Supplies an UpcomingEventsPresenter to Dagger. create pairs a PresenterModule with a Context
 * provider, and each get() hands the provider's Context to the module's provideUpcomingPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.upcoming.UpcomingEventsPresenter;

public final class UpcomingProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions
        .checkNotNull(module.provideUpcomingPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private UpcomingProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<UpcomingEventsPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new UpcomingProviderFactory(module, contextProvider);
  }
}
