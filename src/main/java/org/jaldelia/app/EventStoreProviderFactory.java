/*
 * Dagger factory that builds an EventStore by passing the Context from contextProvider into
 * ProvidersModule.provideEventStore. The constructor is private, so create is the only way to get
 * one. Its asserts reject null arguments only when the JVM runs with assertions enabled.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.database.EventStore;

/**
 * Unscoped factory for EventStore: each get() calls provideEventStore again, so nothing here
 * shares one instance between injection points.
 */
public final class EventStoreProviderFactory implements Factory<EventStore> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final EventStore get() {
    // A null return throws NullPointerException with the message below instead of reaching the
    // injection point.
    return Preconditions.checkNotNull(
        module.provideEventStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private EventStoreProviderFactory(ProvidersModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<EventStore> create(ProvidersModule module, Provider<Context> contextProvider) {
    return new EventStoreProviderFactory(module, contextProvider);
  }
}
