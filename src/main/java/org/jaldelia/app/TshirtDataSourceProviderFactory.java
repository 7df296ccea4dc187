/*
 * Dagger factory that builds a TshirtDataSource by passing the Context from contextProvider to
 * ProvidersModule.provideTshirtDataSource on every get(). A null result throws
 * NullPointerException rather than reaching the injection point. The private constructor leaves
 * create as the only entry, and its asserts check arguments only when assertions are enabled.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.tshirt.TshirtDataSource;

public final class TshirtDataSourceProviderFactory implements Factory<TshirtDataSource> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final TshirtDataSource get() {
    return Preconditions.checkNotNull(
        module.provideTshirtDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private TshirtDataSourceProviderFactory(ProvidersModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<TshirtDataSource> create(
      ProvidersModule module, Provider<Context> contextProvider) {
    return new TshirtDataSourceProviderFactory(module, contextProvider);
  }
}
