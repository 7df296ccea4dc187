package org.jaldelia.app.login;

import io.reactivex.functions.Predicate;

/**
 * Passes only auth responses with status 200; any other response is dropped, so zip has nothing to
 * emit.
 */
final class SuccessPredicate implements Predicate
{
    static final Predicate SUCCESS_PREDICATE = new SuccessPredicate();

    @Override
    public boolean test(Object o) throws Exception
    {
        return ((AuthResponse) o).statusCode.intValue() == 200;
    }

    private SuccessPredicate()
    {

    }
}
