/*
 * Supplies an EventFilterPresenter to Dagger. create pairs a PresenterModule with a Context
 * provider, and each get() fetches a Context from that provider and passes it to
 * provideEventFilterPresenter.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.events.EventFilterPresenter;

public final class EventFilterPresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    // If the module returns null, this throws NullPointerException with this message, so callers
    // never receive null.
    return Preconditions
        .checkNotNull(module.provideEventFilterPresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private EventFilterPresenterProviderFactory(PresenterModule module,
      Provider<Context> contextProvider) {
    // These asserts check the arguments only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<EventFilterPresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new EventFilterPresenterProviderFactory(module, contextProvider);
  }
}
