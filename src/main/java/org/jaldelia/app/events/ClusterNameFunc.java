/*
 * Maps an event to its cluster name in title case; one stateless instance is shared by the stream
 * map steps.
 */
package org.jaldelia.app.events;

final class ClusterNameFunc implements io.reactivex.functions.Function {
    static final io.reactivex.functions.Function instance = new ClusterNameFunc();

    private ClusterNameFunc() {
    }

    @Override
    public final Object apply(Object events) {
        return EventUtils.toTitleCase(((Event) events).cluster);
    }
}
