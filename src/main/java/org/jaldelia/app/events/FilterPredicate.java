/*
 * Keeps an event only when its title-cased cluster exactly equals the query, case included.
 */
package org.jaldelia.app.events;

final class FilterPredicate implements io.reactivex.functions.Predicate {
    @Override
    public final boolean test(Object events) {
        return EventUtils.toTitleCase(((Event) events).cluster).equals(query);
    }

    FilterPredicate(String query) {
        this.query = query;
    }

    private final String query;
}
