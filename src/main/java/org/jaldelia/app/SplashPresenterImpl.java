package org.jaldelia.app;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.AppComponent;

public final class SplashPresenterImpl implements SplashPresenter {
  @Inject SharedPreferences preferences;
  @Inject JaldeliaApi api;
  @Inject AppComponent component;

  @Override
  public final boolean isLoggedIn() {
    // Requires both a positive user id and a non-empty token. Absent keys default to 0 and empty,
    // which reads as logged out.
    return preferences.getInt("user-id", 0) > 0
        && !preferences.getString("token", "").equals("");
  }

  EventsView view;

  /**
   * The context must be the JaldeliaApplication itself. Any other Context fails the cast.
   */
  public SplashPresenterImpl(Context context) {
    ((JaldeliaApplication) context).component.inject(this);
  }

  @Override
  public final void attachView(EventsView eventsView) {
    view = eventsView;
  }

  @Override
  public final void loadData() {
    api.getData()
        .subscribeOn(a.b.i.a_2.b())
        .map(EventItemExtractor.instance)
        .observeOn(a.b.a.b.a_2.a())
        .flatMap(new EventListMapper(this))
        .subscribe(new LoadEventsSubscriber(this), new RefreshEventsSubscriber(this));
  }
}
