/*
 * Sets a ScheduleFragment's presenter field from a provider at each injectMembers call; create is
 * the only way to build one.
 */
package org.jaldelia.app.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragmentMembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<DayEventsPresenter> presenterProvider;

  private ScheduleFragmentMembersInjector(Provider<DayEventsPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final void injectMembers(ScheduleFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<DayEventsPresenter> presenterProvider) {
    return new ScheduleFragmentMembersInjector(presenterProvider);
  }
}
