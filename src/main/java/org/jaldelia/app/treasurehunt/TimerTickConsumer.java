package org.jaldelia.app.treasurehunt;

import io.reactivex.functions.Consumer;

/**
 * Ticks of the five second timer of TreasureHuntActivity: each reloads the treasures.
 */
final class TimerTickConsumer implements Consumer<Long> {
    private final TreasureHuntActivity activity;

    @Override
    public final void accept(Long tick) {
        activity.presenter.loadTreasures();
    }

    TimerTickConsumer(TreasureHuntActivity activity) {
        this.activity = activity;
    }
}
