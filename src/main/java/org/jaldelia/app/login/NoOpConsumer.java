package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

/**
 * Absorbs errors from the background FCM registration, so a failure there never reaches the view.
 */
final class NoOpConsumer implements Consumer
{
    static final Consumer NO_OP_CONSUMER = new NoOpConsumer();

    @Override
    public void accept(Object o) throws Exception
    {

    }

    private NoOpConsumer()
    {

    }
}
