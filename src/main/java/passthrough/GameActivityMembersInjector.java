/*
 * Sets a GameActivity's presenter field from a GamePresenter provider each time injectMembers
 * runs; create is the public way to build one.
 */
package passthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the GameActivity with a ready to use Instance of the game.
 *
 * @see MembersInjector
 * @see GamePresenter
 */
public final class GameActivityMembersInjector implements MembersInjector<GameActivity> {
    private final Provider<GamePresenter> presenterProvider;

    @Override
    public final void injectMembers(GameActivity instance) {
        // A null instance throws before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    private GameActivityMembersInjector(Provider<GamePresenter> presenterProvider) {
        // Only checked when assertions are enabled; otherwise a null provider fails at
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameActivity> create(Provider<GamePresenter> presenterProvider) {
        return new GameActivityMembersInjector(presenterProvider);
    }
}
