/*
 * Completes a FeedbackPresenterImpl, whose constructor hands itself to the application component,
 * by reading the API and preferences providers once each at injection time. The presenter builds
 * and posts its requests from both fields, so they must be set before sendFeedback runs.
 */
package org.jaldelia.app.feedback;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

/**
 * Sets the API and the preferences on a FeedbackPresenterImpl. Passing null throws
 * NullPointerException.
 */
public final class FeedbackPresenterImplMembersInjector implements MembersInjector<FeedbackPresenterImpl> {
    @Override
    public void injectMembers(FeedbackPresenterImpl instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.preferences = this.prefsProvider.get();
        }
    }

    private FeedbackPresenterImplMembersInjector(Provider<JaldeliaApi> apiProvider, Provider<SharedPreferences> prefsProvider) {
        // The asserts need assertions enabled; without them a null provider is stored and fails
        // only when injectMembers calls get().
        assert apiProvider != null;

        this.apiProvider = apiProvider;
        assert prefsProvider != null;

        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<FeedbackPresenterImpl> create(Provider<JaldeliaApi> apiProvider, Provider<SharedPreferences> prefsProvider) {
        return new FeedbackPresenterImplMembersInjector(apiProvider, prefsProvider);
    }

    private final Provider<JaldeliaApi> apiProvider;
    private final Provider<SharedPreferences> prefsProvider;
}
