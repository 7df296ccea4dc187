package org.jaldelia.app.login;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * flatMap step that stores the fetched events list and returns insertEvents' source, whose Long
 * count the later steps check.
 */
final class SaveEventsFunction implements Function {

  private final LoginPresenterImpl presenter;

  @Override
  public final Object apply(final Object list) throws Exception {
    return presenter.eventRepository.insertEvents((List) list);
  }

  SaveEventsFunction(LoginPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
