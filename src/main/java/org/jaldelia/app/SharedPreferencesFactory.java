/*
 * Dagger factory over ApplicationModule.provideSharedPreferences, which opens a private
 * preferences file. Android returns one SharedPreferences object per file name within a process,
 * so repeated get() calls share the same state.
 */
package org.jaldelia.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  @Override
  public final SharedPreferences get() {
    return Preconditions.checkNotNull(           module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SharedPreferencesFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new SharedPreferencesFactory(module);
  }
}
