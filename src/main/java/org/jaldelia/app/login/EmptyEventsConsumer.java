/*
 * Reports "Error fetching events" to the presenter's current view when the event-saving step
 * yields a count of zero or less.
 */
package org.jaldelia.app.login;

import io.reactivex.functions.Consumer;

final class EmptyEventsConsumer implements Consumer
{
    private final LoginPresenterImpl presenter;

    @Override
    public void accept(Object o) throws Exception
    {
        if ((Long) o <= 0) presenter.view.showError("Error fetching events");
    }

    EmptyEventsConsumer(LoginPresenterImpl presenter)
    {
        this.presenter = presenter;

    }
}
