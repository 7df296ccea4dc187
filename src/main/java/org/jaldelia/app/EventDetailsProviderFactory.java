/*
 * Supplies an EventDetailsPresenter to Dagger. create stores a PresenterModule and a Context
 * provider, and each get() passes the provider's Context to the module's
 * provideEventDetailsPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventDetailsPresenter;

public final class EventDetailsProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null from the module becomes a NullPointerException with this message rather than a
    // returned value.
    return Preconditions
        .checkNotNull(module.provideEventDetailsPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private EventDetailsProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    // The asserts apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<EventDetailsPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new EventDetailsProviderFactory(module, contextProvider);
  }
}
