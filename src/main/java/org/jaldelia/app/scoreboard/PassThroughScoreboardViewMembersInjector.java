package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Injects the PassThroughScoreboardView (the treasure hunt scoreboard presenter) with a ready to
 * use Instance of the api.
 *
 * @see MembersInjector
 * @see JaldeliaApi
 */
public final class PassThroughScoreboardViewMembersInjector implements MembersInjector<PassThroughScoreboardView> {
  private final Provider<JaldeliaApi> apiProvider;

  @Override
  public final void injectMembers(PassThroughScoreboardView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  private PassThroughScoreboardViewMembersInjector(Provider<JaldeliaApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PassThroughScoreboardView> create(Provider<JaldeliaApi> apiProvider) {
    return new PassThroughScoreboardViewMembersInjector(apiProvider);
  }
}
