package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

/**
 * Error handler of the QR request and of the event load after it; it reports through the
 * presenter's current view.
 */
final class ErrorConsumer implements Consumer {

  private final LoginPresenterImpl presenter;

  @Override
  public final void accept(final Object throwable) throws Exception {
    LoginPresenterImpl.handleError((Throwable) throwable, this.presenter.view);
  }

  ErrorConsumer(LoginPresenterImpl presenter) {
    this.presenter = presenter;
  }
}
