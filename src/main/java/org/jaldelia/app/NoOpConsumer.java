/*
 * A shared RxJava Consumer that discards every item. The private constructor leaves instance as
 * its only object.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
  static final Consumer instance = new NoOpConsumer();

  private NoOpConsumer() {
  }

  @Override
  public final void accept(Object t) {
    // no operation
  }
}
