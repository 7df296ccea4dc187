/*
 * Gives a TreasureHuntScoreboardActivity its presenter by calling the stored Provider once for
 * each injectMembers call. Instances come only from the static create method, because the
 * constructor is private.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the TreasureHuntScoreboardActivity with a ready to use Instance of its presenter.
 *
 * @see MembersInjector
 * @see TreasureHuntScoreboardPresenter
 */

public final class TreasureHuntScoreboardActivityMembersInjector implements MembersInjector<TreasureHuntScoreboardActivity> {
  private final Provider<TreasureHuntScoreboardPresenter> presenterProvider;

  @Override
  public final void injectMembers(TreasureHuntScoreboardActivity instance) {
    // A null target throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  private TreasureHuntScoreboardActivityMembersInjector(Provider<TreasureHuntScoreboardPresenter> presenterProvider) {
    // Enforced only when assertions are enabled at run time; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TreasureHuntScoreboardActivity> create(Provider<TreasureHuntScoreboardPresenter> presenterProvider) {
    return new TreasureHuntScoreboardActivityMembersInjector(presenterProvider);
  }
}
