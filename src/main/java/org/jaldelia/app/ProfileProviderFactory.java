/*
 * Supplies a Profile to Dagger. create pairs a ProvidersModule with a Context provider, and each
 * get() passes that provider's Context to the module's provideProfile.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.profile.Profile;

public final class ProfileProviderFactory implements Factory<Profile> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Profile get() {
    // A null from provideProfile throws NullPointerException here and never reaches the
    // injected field.
    return Preconditions.checkNotNull(
        module.provideProfile(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProfileProviderFactory(ProvidersModule module, Provider<Context> contextProvider) {
    // The constructor is private, so instances come only from create. The asserts reject null
    // arguments only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<Profile> create(ProvidersModule module, Provider<Context> contextProvider) {
    return new ProfileProviderFactory(module, contextProvider);
  }
}
