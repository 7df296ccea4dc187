/*
 * Gives a PassThroughScoreboardActivity its presenter by calling the stored Provider once for each
 * injectMembers call. Instances come only from the static create method, because the constructor
 * is private.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the PassThroughScoreboardActivity with a ready to use Instance of its presenter.
 *
 * @see MembersInjector
 * @see PassThroughScoreboardPresenter
 */

public final class PassThroughScoreboardActivityMembersInjector implements MembersInjector<PassThroughScoreboardActivity> {
  private final Provider<PassThroughScoreboardPresenter> presenterProvider;

  @Override
  public final void injectMembers(PassThroughScoreboardActivity instance) {
    // A null target throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  private PassThroughScoreboardActivityMembersInjector(Provider<PassThroughScoreboardPresenter> presenterProvider) {
    // Enforced only when assertions are enabled at run time; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PassThroughScoreboardActivity> create(Provider<PassThroughScoreboardPresenter> presenterProvider) {
    return new PassThroughScoreboardActivityMembersInjector(presenterProvider);
  }
}
