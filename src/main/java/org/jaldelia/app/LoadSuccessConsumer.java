/*
 * Success callback for LoadEventsSubscriber: casts the value to a list of Event, checking only
 * that it is a List, and shows it on the presenter's view.
 */
package org.jaldelia.app;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.jaldelia.app.events.Event;

final class LoadSuccessConsumer implements Consumer<Object> {
    private final SplashPresenterImpl presenter;

    LoadSuccessConsumer(SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        @SuppressWarnings("unchecked")
        List<Event> events = (List<Event>)result;
        presenter.view.showEvents(events);
    }
}
