/*
 * Fills the api field of a CollegeScoreboardPresenterImpl from a stored Provider, asking it for a
 * value on every injectMembers call; instances are built only through the static create method,
 * because the constructor is private.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Injects the CollegeScoreboardPresenterImpl with a ready to use Instance of the api.
 *
 * @see MembersInjector
 * @see JaldeliaApi
 */
public final class CollegeScoreboardPresenterImplMembersInjector implements MembersInjector<CollegeScoreboardPresenterImpl> {
  private final Provider<JaldeliaApi> apiProvider;

  @Override
  public final void injectMembers(CollegeScoreboardPresenterImpl instance) {
    // A null target throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  private CollegeScoreboardPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider) {
    // This check runs only when assertions are enabled at run time.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  //Create method
  public static MembersInjector<CollegeScoreboardPresenterImpl> create(Provider<JaldeliaApi> apiProvider) {
    return new CollegeScoreboardPresenterImplMembersInjector(apiProvider);
  }
}
