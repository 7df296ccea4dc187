/*
 * Sets the activity's presenter field from the provider each time injectMembers is called.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the CollegeScoreboardActivity with a ready to use Instance of its presenter.
 *
 * @see MembersInjector
 * @see CollegeScoreboardPresenter
 */

public final class CollegeScoreboardActivityMembersInjector implements MembersInjector<CollegeScoreboardActivity> {
  private final Provider<CollegeScoreboardPresenter> presenterProvider;

  @Override
  public final void injectMembers(CollegeScoreboardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs per injection, so each activity receives whatever instance the provider returns
    // at that moment.
    instance.presenter = presenterProvider.get();
  }

  private CollegeScoreboardActivityMembersInjector(Provider<CollegeScoreboardPresenter> presenterProvider) {
    // This is checked only with assertions enabled; otherwise a null provider fails at get() on
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollegeScoreboardActivity> create(Provider<CollegeScoreboardPresenter> presenterProvider) {
    return new CollegeScoreboardActivityMembersInjector(presenterProvider);
  }
}
