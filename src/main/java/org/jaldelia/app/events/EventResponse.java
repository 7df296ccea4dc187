/*
 * Holds the response's "message" array as events. It starts as an empty list, which remains when
 * the field is absent.
 */
package org.jaldelia.app.events;

import java.util.ArrayList;
import java.util.List;

public final class EventResponse {
    @com.google.gson.annotations.SerializedName("message")
    public List<Event> events;

    public EventResponse() {
        events = new ArrayList<>();
    }

}
