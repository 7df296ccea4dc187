/*
 * Sets the presenter field of a TreasureHuntActivity from a provider. create builds the injector,
 * and each injectMembers call asks the provider again for the instance it fills.
 */
package org.jaldelia.app.treasurehunt;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.treasurehunt.presenter.TreasureHuntPresenter;

/**
 * Injects the TreasureHuntActivity with a ready to use Instance of its presenter.
 *
 * @see TreasureHuntPresenter
 */
public final class TreasureHuntActivityMembersInjector implements MembersInjector<TreasureHuntActivity> {
  private final Provider<TreasureHuntPresenter> presenterProvider;

  @Override
  public final void injectMembers(TreasureHuntActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  private TreasureHuntActivityMembersInjector(Provider<TreasureHuntPresenter> presenterProvider) {
    // This check runs only with assertions enabled; otherwise a null provider fails on the first
    // injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TreasureHuntActivity> create(Provider<TreasureHuntPresenter> presenterProvider) {
    return new TreasureHuntActivityMembersInjector(presenterProvider);
  }
}
