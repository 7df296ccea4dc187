/*
 * Fills the api and preferences fields of a TreasureHuntPresenterImpl from two providers. create
 * builds the injector, and each injectMembers call asks both providers again for the instance it
 * fills.
 */
package org.jaldelia.app.treasurehunt.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Injects the TreasureHuntPresenterImpl with a ready to use Instance of the api and the shared
 * preferences.
 *
 * @see MembersInjector
 * @see TreasureHuntPresenterImpl
 */
public final class TreasureHuntPresenterImplMembersInjector implements MembersInjector<TreasureHuntPresenterImpl> {
  private final Provider<JaldeliaApi> apiProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public final void injectMembers(TreasureHuntPresenterImpl instance) {
    // A null presenter fails with a NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    // Both fields must be set, because loadTreasures and claimTreasure call api with the token and
    // user id that they read from preferences.
    instance.preferences = preferencesProvider.get();
  }

  private TreasureHuntPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider,
                                          Provider<SharedPreferences> preferencesProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails on the first
    // injectMembers call.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TreasureHuntPresenterImpl> create(
          Provider<JaldeliaApi> apiProvider,
          Provider<SharedPreferences> preferencesProvider) {
    return new TreasureHuntPresenterImplMembersInjector(apiProvider, preferencesProvider);
  }
}
