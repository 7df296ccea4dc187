/*
 * Dagger factory for the application Context. Each get() asks ApplicationModule again, which
 * returns the same Application object, and a null result throws NullPointerException.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  @Override
  public final Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
