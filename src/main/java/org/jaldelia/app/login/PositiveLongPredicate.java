package org.jaldelia.app.login;

import io.reactivex.functions.Predicate;

/**
 * Test used by all(): true when the saved-events count is above zero; a value that isn't a Long
 * throws ClassCastException.
 */
final class PositiveLongPredicate implements Predicate
{
    static final Predicate POSITIVE_PREDICATE = new PositiveLongPredicate();

    @Override
    public boolean test(Object o) throws Exception
    {
        return (Long) o > 0;
    }

    private PositiveLongPredicate()
    {
    }
}
