package org.jaldelia.app.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets QrImageSaver.preferences from the provider. QrResponseConsumer writes the login state
 * through that field, so the saver must be injected before a login completes.
 */
public final class QrImageSaver_MembersInjector implements MembersInjector {

  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public final void injectMembers(final Object instance) {
    final QrImageSaver target = (QrImageSaver) instance;
    // A null instance passes the cast above and is rejected here with a message.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    target.preferences = preferencesProvider.get();
  }

  private QrImageSaver_MembersInjector(final Provider<SharedPreferences> preferencesProvider) {
    // Java assertions are usually disabled, so a null provider is not caught here.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<QrImageSaver> create(final Provider<SharedPreferences>
                                                             preferencesProvider) {
    return new QrImageSaver_MembersInjector(preferencesProvider);
  }
}
