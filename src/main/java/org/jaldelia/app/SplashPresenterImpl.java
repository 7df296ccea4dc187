/*
 * Backs the splash screen. The constructor fills preferences, api and eventStore from the
 * application component, isLoggedIn checks stored credentials, and loadData runs the api fetch.
 */
package org.jaldelia.app;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;

public final class SplashPresenterImpl implements SplashPresenter {
  @Inject SharedPreferences preferences;
  @Inject JaldeliaApi api;
  @Inject EventStore eventStore;

  @Override
  public final boolean isLoggedIn() {
    // A missing or non-positive user-id (the default is 0), or a missing or empty token, gives
    // false.
    return preferences.getInt("user-id", 0) > 0
        && !preferences.getString("token", "").equals("");
  }

  EventsView view;

  /**
   * The context must be the JaldeliaApplication itself. Any other Context fails the cast.
   */
  public SplashPresenterImpl(Context context) {
    ((JaldeliaApplication) context).component.injectSplashPresenterImpl(this);
  }

  @Override
  public final void attachView(EventsView eventsView) {
    view = eventsView;
  }

  @Override
  public final void loadData() {
    // The fetch and the map step run on an io thread. observeOn then moves flatMap and the three
    // handlers (next, error, complete) to the main thread.
    api.getData()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .map(EventItemExtractor.instance)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .flatMap(new EventListMapper(this))
        .subscribe(IgnoreInsertResultConsumer.instance, new RefreshEventsSubscriber(this), new LoadEventsSubscriber(this));
  }
}
