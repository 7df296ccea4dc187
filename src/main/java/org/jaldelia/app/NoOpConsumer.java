package org.jaldelia.app;

import a.b.d.f;

final class NoOpConsumer implements f {
  /**
   * One shared instance is enough because it holds no state.
   */
  static final f INSTANCE = new NoOpConsumer();

  private NoOpConsumer() {
  }

  @Override
  public final void a(Object t) {
    // no operation
  }
}
