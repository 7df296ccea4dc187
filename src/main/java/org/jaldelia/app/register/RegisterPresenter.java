package org.jaldelia.app.register;

/**
 * Contract the fragment uses to attach itself and submit its form holder.
 */
public interface RegisterPresenter {

    void attachView(RegisterView view);

    void register(RegisterFragment.ViewHolder holder);

}
