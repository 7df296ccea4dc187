/*
 * Fills the api and preferences fields of a PassThroughScoreboardPresenterImpl from two Providers,
 * with one get call on each per injectMembers call. The presenter's constructor reads preferences
 * right after it asks for injection, so both fields must be set before injectMembers returns.
 * Instances come only from create.
 */
package org.jaldelia.app.scoreboard;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Injects the PassThroughScoreboardPresenterImpl with a ready to use Instance of the api.
 * Also injects the shared preferences.
 *
 * @see MembersInjector
 * @see JaldeliaApi
 * @see PassThroughScoreboardPresenterImpl
 */

public final class PassThroughScoreboardPresenterImplMembersInjector implements
        MembersInjector<PassThroughScoreboardPresenterImpl> {
  private final Provider<JaldeliaApi> apiProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public final void injectMembers(PassThroughScoreboardPresenterImpl instance) {
    // A null target throws before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  private PassThroughScoreboardPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider,
                                              Provider<SharedPreferences> prefprov) {
    // Both asserts run only when assertions are enabled; the parameter prefprov is stored as
    // preferencesProvider.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert prefprov != null;
    this.preferencesProvider = prefprov;
  }

  public static MembersInjector<PassThroughScoreboardPresenterImpl> create(
          Provider<JaldeliaApi> apiProvider,
          Provider<SharedPreferences> preferencesProvider) {
    return new PassThroughScoreboardPresenterImplMembersInjector(apiProvider, preferencesProvider);
  }
}
