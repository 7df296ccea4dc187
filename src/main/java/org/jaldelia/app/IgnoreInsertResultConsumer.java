/*
 * Shared stateless Rx consumer that drops every value, for streams whose emitted results go
 * unused.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class IgnoreInsertResultConsumer implements Consumer<Object> {
    static final Consumer<Object> instance = new IgnoreInsertResultConsumer();

    private IgnoreInsertResultConsumer() {
    }

    @Override
    public void accept(Object value) {
    }
}
