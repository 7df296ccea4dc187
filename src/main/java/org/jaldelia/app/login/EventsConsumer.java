package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.jaldelia.app.events.Event;

/**
 * Final step. It casts the list unchecked and calls showLoadedEvents, which leaves the login
 * screen.
 */
final class EventsConsumer implements Consumer {

  private final LoginPresenterImpl presenter;

  @Override
  public void accept(final Object list) throws Exception {
    presenter.view.showLoadedEvents((List<Event>) list);
  }

  EventsConsumer(LoginPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
