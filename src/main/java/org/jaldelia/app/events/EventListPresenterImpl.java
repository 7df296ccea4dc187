/*
 * Loads events from the API, saves them into the event store, and then shows what the store holds.
 * Network and saving errors go to NetworkErrorConsumer. On completion, LoadCachedEventsAction
 * reads the store and shows the list.
 */
package org.jaldelia.app.events;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;

public final class EventListPresenterImpl
        implements EventListPresenter {
    @Inject
    JaldeliaApi api;

    @Inject
    EventStore database;

    @Inject
    SharedPreferences prefs;

    EventView view;

    List<Event> events;


    /**
     * Leaves the injected fields null, so they must be set before loadEvents is called.
     */
    public EventListPresenterImpl() {
    }

    public EventListPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectEventListPresenterImpl(this);
    }


    @Override
    public final void loadEvents() {
        // Items emitted by insertEvents are ignored. Events appear only from the store after the
        // stream completes, so an error shows just a message.
        api.getData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ResponseToEventsFunc.instance)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new SaveEventsFunc(this))
                .subscribe(NoOpConsumer.instance,
                        new NetworkErrorConsumer(this),
                        new LoadCachedEventsAction(this));
    }

    @Override
    public final void setView(EventView view) {
        this.view = view;
    }
}
