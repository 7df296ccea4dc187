/*
 * Casts each emitted item to List so flatMapIterable can iterate it. A non-List item throws
 * ClassCastException.
 */
package org.jaldelia.app.profile;

import java.util.List;

final class ListCastFunction implements io.reactivex.functions.Function {
    static final io.reactivex.functions.Function INSTANCE = new ListCastFunction();

    @Override
    public final Object apply(Object events) {
        return (List)events;
    }

    private ListCastFunction() {
    }
}
