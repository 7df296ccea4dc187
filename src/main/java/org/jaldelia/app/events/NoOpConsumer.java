/*
 * Discards every item, for streams run only for their side effects; one stateless instance is
 * shared.
 */
package org.jaldelia.app.events;

final class NoOpConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object o) {
    }

    private NoOpConsumer() {
    }

    static final io.reactivex.functions.Consumer instance = new NoOpConsumer();
}
