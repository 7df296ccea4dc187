package org.jaldelia.app.events;

import java.util.List;

/**
 * Used as a flatMap step, so insertEvents must return a stream. Whatever it emits is passed to
 * NoOpConsumer.
 */
final class SaveEventsFunc implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object object) {
        List<Event> events = (List<Event>) object;

        return presenter.database
                .insertEvents(events);
    }

    SaveEventsFunc(EventListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    private final EventListPresenterImpl presenter;
}
