/*
 * Holds one shared RxJava Consumer, reached through instance, whose accept ignores its argument.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class NoOpObjectConsumer implements Consumer {
    static final Consumer instance = new NoOpObjectConsumer();

    @Override
    public final void accept(Object t) { }

    private NoOpObjectConsumer() { }
}
