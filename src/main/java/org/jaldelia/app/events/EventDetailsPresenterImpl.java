/*
 * Backs the event details screen. bindView pushes the event's subscribed flag to the view.
 * subscribe and unsubscribe change registration through the event store on an IO thread. They hand
 * results to success and error consumers, created with this presenter, on the main thread.
 */
package org.jaldelia.app.events;

import android.content.Context;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;

public final class EventDetailsPresenterImpl implements EventDetailsPresenter {
    @Inject
    EventStore database;

    @Inject
    EventPrefs prefsHolder;

    @Inject
    JaldeliaApi api;

    EventDetailsView view;

    private String token;

    private int userId;

    public EventDetailsPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectEventDetailsPresenterImpl(this);
    }

    @Override
    public final void bindView(EventDetailsView view, Event event) {
        this.view = view;

        // The view is stored even when it is null, which unbinds it. A null view or event skips
        // reading the preferences.
        if (view == null || event == null) {
            return;
        }

        // The fallback values apply when nothing is stored under the key.
        token = prefsHolder.prefs.getString("token", "error");
        userId = prefsHolder.prefs.getInt("user-id", 702);

        this.view.setSubscribedState(event.subscribed);
    }


    @Override
    public final void subscribe(int eventId) {
        // subscribeOn moves the store call onto the IO pool wherever it sits in the chain;
        // observeOn delivers the result on the main thread.
        database
                .register(eventId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SubscribeSuccessConsumer(this), new SubscribeErrorConsumer(this));


    }

    @Override
    public final void unsubscribe(int eventId) {

        database
                .unregister(eventId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new UnsubscribeSuccessConsumer(this), new UnsubscribeErrorConsumer(this));
    }

    @Override
    public final boolean isSubscribed(Event event) {
        // Reads the flag from the event object, not from the store.
        return event.subscribed;
    }
}
