package org.jaldelia.app.login;

import org.jaldelia.app.events.EventView;

/**
 * The contract LoginActivity uses: attach a view, or null to detach it, then start a login.
 */
public interface LoginPresenter
{
    void attachView(EventView view);

    void login(String email, String password);
}
