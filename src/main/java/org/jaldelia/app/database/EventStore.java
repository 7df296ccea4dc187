package org.jaldelia.app.database;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jaldelia.app.events.Event;

/**
 * The app's store of fetched events and their registration flags. EventDatabase implements it;
 * ProvidersModule binds it.
 */
public interface EventStore {
    void dropEvents();

    Observable<Long> insertEvents(List<Event> events);

    Single<Boolean> unregister(Integer eventId);

    Single<Boolean> register(Integer eventId);

    Observable<List<Event>> getEvents();
}
