/*
 * Shared stateless Rx consumer that ignores each value and calls the static
 * MainActivity.updateBounds.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class UpdateBoundsConsumer implements Consumer<Object> {
    static final Consumer<Object> instance = new UpdateBoundsConsumer();

    private UpdateBoundsConsumer() {
    }

    @Override
    public void accept(Object bounds) throws Exception {
        MainActivity.updateBounds();
    }
}
