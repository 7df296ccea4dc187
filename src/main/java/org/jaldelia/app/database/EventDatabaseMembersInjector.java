/*
 * Dagger members injector that fills EventDatabase's context field from a Provider. create builds
 * it around that provider, and each injectMembers call asks the provider for a fresh value.
 */
package org.jaldelia.app.database;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDatabaseMembersInjector implements MembersInjector<EventDatabase> {
  private final Provider<Context> contextProvider;

  @Override
  public void injectMembers(EventDatabase instance) {
    // A null instance fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  private EventDatabaseMembersInjector(Provider<Context> contextProvider) {  
    // The assert only fires when JVM assertions are enabled, so a null provider otherwise fails
    // later, on injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<EventDatabase> create(Provider<Context> contextProvider) {  
    return new EventDatabaseMembersInjector(contextProvider);
  }
}
