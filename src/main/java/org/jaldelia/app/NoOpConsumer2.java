package org.jaldelia.app;

import io.reactivex.functions.Consumer;

/**
 * Shared consumer that discards every value, for streams whose results are not needed.
 */
final class NoOpConsumer2 implements Consumer<Object> {
    static final Consumer<Object> instance = new NoOpConsumer2();

    private NoOpConsumer2() {
    }

    @Override
    public void accept(Object value) {
    }
}
