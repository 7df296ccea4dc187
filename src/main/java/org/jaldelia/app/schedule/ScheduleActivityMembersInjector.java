/*
 * Sets the two presenter fields of a ScheduleActivity by calling get on each provider at every
 * injectMembers call; create is the only way to build one.
 */
package org.jaldelia.app.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.events.EventListPresenter;

public final class ScheduleActivityMembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<EventListPresenter> eventPresenterProvider;
  private final Provider<SchedulePresenter> schedulePresenterProvider;

  private ScheduleActivityMembersInjector(
      Provider<EventListPresenter> eventPresenterProvider,
      Provider<SchedulePresenter> schedulePresenterProvider) {
    // These asserts run only when assertions are enabled, so null providers are otherwise accepted
    // here.
    assert eventPresenterProvider != null;
    this.eventPresenterProvider = eventPresenterProvider;
    assert schedulePresenterProvider != null;
    this.schedulePresenterProvider = schedulePresenterProvider;
  }

  @Override
  public final void injectMembers(ScheduleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private in ScheduleActivity, which lets this same-package class set
    // them directly.
    instance.eventPresenter = eventPresenterProvider.get();
    instance.schedulePresenter = schedulePresenterProvider.get();
  }

  public static MembersInjector<ScheduleActivity> create(
      Provider<EventListPresenter> eventPresenterProvider, Provider<SchedulePresenter> schedulePresenterProvider) {
    return new ScheduleActivityMembersInjector(eventPresenterProvider, schedulePresenterProvider);
  }
}
