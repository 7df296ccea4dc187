package org.jaldelia.app;

/**
 * Contract for a splash presenter: a login check, data loading and view attachment.
 */
public interface SplashPresenter {

  public abstract boolean isLoggedIn();

  public abstract void loadData();

  public abstract void attachView(EventsView view);
}
