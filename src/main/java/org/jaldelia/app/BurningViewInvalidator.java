/*
 * Rx consumer that ignores each emitted value and makes MainActivity's myBurningView redraw by
 * invalidating it.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

final class BurningViewInvalidator implements Consumer<Object> {
    private final MainActivity activity;

    BurningViewInvalidator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        activity.myBurningView.invalidate();
    }
}
