package org.jaldelia.app.profile;

import java.util.List;

/**
 * Casts the emitted value to a List so that flatMapIterable can emit its events one at a time.
 */
final class ListCastFunction implements a.b.d.g {
    static final a.b.d.g INSTANCE = new ListCastFunction();

    @Override
    public final Object a(Object events) {
        return (List)events;
    }

    private ListCastFunction() {
    }
}
