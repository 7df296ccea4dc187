/*
 * Sets a GameFragment's api and preferences fields from two providers; create builds the injector,
 * and each injectMembers call reads both providers. The fragment needs both before a game ends,
 * since postScore sends the score with the user id and token read from the preferences.
 */
package passthrough;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Injects the GameFragment with a ready to use Instance of the api and the shared preferences.
 *
 * @see MembersInjector
 * @see JaldeliaApi
 */
public final class GameFragmentMembersInjector implements MembersInjector<GameFragment> {
    private final Provider<JaldeliaApi> apiProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    @Override
    public final void injectMembers(GameFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
        // Set after the api; a null instance is rejected before either provider is read.
        instance.preferences = preferencesProvider.get();
    }

    private GameFragmentMembersInjector(Provider<JaldeliaApi> apiProvider,
                                        Provider<SharedPreferences> preferencesProvider) {
        // Both checks run only when assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<GameFragment> create(Provider<JaldeliaApi> apiProvider,
                                                       Provider<SharedPreferences> preferencesProvider) {
        return new GameFragmentMembersInjector(apiProvider, preferencesProvider);
    }
}
