/*
 * Profile presenter contract: attach a view, or null, then request the load.
 */
package org.jaldelia.app.profile;

public interface ProfilePresenter {

    void attachView(ProfileView view);

    void loadProfile();
}
