/*
 * Fills the presenter field of a SplashActivity from a SplashPresenter provider. create wraps the
 * provider, and injectMembers must run before the activity uses presenter.
 */
package org.jaldelia.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  @Override
  public final void injectMembers(SplashActivity instance) {
    // A null activity fails with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes one get() call per injection and stores the result in the field named presenter.
    instance.presenter = presenterProvider.get();
  }

  private SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }
}
