/*
 * Supplies an EventListPresenter to Dagger. create keeps a PresenterModule and a Context provider,
 * and each get() passes the provider's Context to the module's provideEventListPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventListPresenter;

public final class EventListPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // A null result throws NullPointerException carrying this message and is never returned.
    return Preconditions
        .checkNotNull(module.provideEventListPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  private EventListPresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<EventListPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new EventListPresenterProviderFactory(module, contextProvider);
  }
}
