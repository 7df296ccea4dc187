package org.jaldelia.app.events;

/**
 * Ignores every item. Display happens only once the chain completes.
 */
final class NoOpConsumer implements a.b.d.f {
    @Override
    public final void a(Object o) {
    }

    private NoOpConsumer() {
    }

    static final a.b.d.f instance = new NoOpConsumer();
}
