package org.jaldelia.app.login;

/**
 * attachView(null) detaches. login reports back only through the attached view.
 */
public interface LoginPresenter
{
    void attachView(EventView view);

    void login(String email, String password);
}
