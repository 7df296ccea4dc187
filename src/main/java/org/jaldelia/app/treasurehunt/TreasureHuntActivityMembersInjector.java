package org.jaldelia.app.treasurehunt;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.treasurehunt.presenter.TreasureHuntRepository;

/**
 * Injects the TreasureHuntActivity with a ready to use Instance of its presenter.
 *
 * @see TreasureHuntRepository
 */
public final class TreasureHuntActivityMembersInjector implements MembersInjector<TreasureHuntActivity> {
  private final Provider<TreasureHuntRepository> presenterProvider;

  @Override
  public final void injectMembers(TreasureHuntActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  private TreasureHuntActivityMembersInjector(Provider<TreasureHuntRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TreasureHuntActivity> create(Provider<TreasureHuntRepository> presenterProvider) {
    return new TreasureHuntActivityMembersInjector(presenterProvider);
  }
}
