package org.jaldelia.app;

import io.reactivex.functions.Consumer;

/**
 * Receives the splash logo's ticks. The ticks only time the animation: the logo is switched when
 * they complete (LogoAnimationAction), so each tick itself is discarded.
 */
final class LogoTickConsumer implements Consumer<Object> {
    static final Consumer<Object> instance = new LogoTickConsumer();

    private LogoTickConsumer() {
    }

    @Override
    public void accept(Object tick) {
    }
}
