/*
 * Dagger factory over AppModule.provideGson. Each get() builds a new Gson through the module and
 * turns a null result into a NullPointerException.
 */
package org.jaldelia.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProviderFactory implements Factory<Gson> {
  private final AppModule module;

  @Override
  public final Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private GsonProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Gson> create(AppModule module) {
    return new GsonProviderFactory(module);
  }
}
