/*
 * Builds a ProfilePresenter on demand: each get call fetches a Context from the provider, passes
 * it to PresenterModule.provideProfilePresenter, and throws a NullPointerException with the given
 * message if the module returns null.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.profile.ProfilePresenter;

public final class ProfilePresenterProviderFactory implements Factory {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    return Preconditions
        .checkNotNull(module.provideProfilePresenter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  private ProfilePresenterProviderFactory(PresenterModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory; the module and
   * provider are only stored here and first called in get.
   */
  public static Factory<ProfilePresenter> create(PresenterModule module,
      Provider<Context> contextProvider) {
    return new ProfilePresenterProviderFactory(module, contextProvider);
  }
}
