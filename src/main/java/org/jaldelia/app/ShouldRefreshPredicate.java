/*
 * Shared stateless Rx filter that ignores the value and lets it through only while
 * MainActivity.hasNotArrived returns true.
 */
package org.jaldelia.app;

import io.reactivex.functions.Predicate;

final class ShouldRefreshPredicate implements Predicate<Object> {
    static final Predicate<Object> instance = new ShouldRefreshPredicate();

    private ShouldRefreshPredicate() {
    }

    @Override
    public boolean test(Object ignored) throws Exception {
        return MainActivity.hasNotArrived();
    }
}
