package org.jaldelia.app.events;

/**
 * Produces the same title-cased cluster name that FilterPredicate compares against.
 */
final class ClusterNameFunc implements a.b.d.g {
    static final a.b.d.g instance = new ClusterNameFunc();

    private ClusterNameFunc() {
    }

    @Override
    public final Object a(Object events) {
        return EventUtils.toTitleCase(((Event) events).cluster);
    }
}
