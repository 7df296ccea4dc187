/*
 * Drops each value it receives; it is the success handler of the background FCM registration.
 */
package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

final class IgnoreResultConsumer implements Consumer {

  static final Consumer IGNORE_CONSUMER = new IgnoreResultConsumer();

  @Override
  public final void accept(final Object o) throws Exception {
  }

  private IgnoreResultConsumer() {

  }
}
