package org.jaldelia.app.login;

import io.reactivex.functions.BiFunction;

/**
 * Zip function that keeps the auth response and drops the events flag, so the events result only
 * decides when the pair is emitted.
 */
final class ResponseCombiner implements BiFunction
{
    static final BiFunction RESPONSE_COMBINER = new ResponseCombiner();

    @Override
    public Object apply(Object o, Object o2) throws Exception
    {
        return (AuthResponse) o;
    }

    private ResponseCombiner()
    {

    }
}
