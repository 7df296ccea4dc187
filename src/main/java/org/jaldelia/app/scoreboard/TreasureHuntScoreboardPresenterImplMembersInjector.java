/*
 * Sets the api field of a TreasureHuntScoreboardPresenterImpl from a provider. create builds the
 * injector, and each injectMembers call asks the provider again for the instance it fills.
 */
package org.jaldelia.app.scoreboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Injects the TreasureHuntScoreboardPresenterImpl with a ready to use Instance of the api.
 *
 * @see MembersInjector
 * @see JaldeliaApi
 */
public final class TreasureHuntScoreboardPresenterImplMembersInjector implements MembersInjector<TreasureHuntScoreboardPresenterImpl> {
  private final Provider<JaldeliaApi> apiProvider;

  @Override
  public final void injectMembers(TreasureHuntScoreboardPresenterImpl instance) {
    // A null instance fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  private TreasureHuntScoreboardPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider) {
    // This check runs only with assertions enabled; otherwise a null provider fails on the first
    // injectMembers call.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TreasureHuntScoreboardPresenterImpl> create(Provider<JaldeliaApi> apiProvider) {
    return new TreasureHuntScoreboardPresenterImplMembersInjector(apiProvider);
  }
}
