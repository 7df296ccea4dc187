/*
 * Supplies an EventClusterPresenter to Dagger. create pairs a PresenterModule with a Context
 * provider, and every get() asks the provider for a Context and passes it to
 * provideEventClusterPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventClusterPresenter;

public final class EventClusterPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // The module's result is checked here, and a null ends in a NullPointerException with this
    // message.
    return Preconditions
        .checkNotNull(module.provideEventClusterPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so create is the only way to build one.
   */
  private EventClusterPresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<EventClusterPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new EventClusterPresenterProviderFactory(module, contextProvider);
  }
}
