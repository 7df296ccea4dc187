/*
 * Supplies a FeedbackActivity's presenter: create wraps one provider, and each injectMembers call
 * reads it once, so the activity holds whatever the provider yields at injection.
 */
package org.jaldelia.app.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a FeedbackActivity. Passing null throws NullPointerException.
 */
public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
    @Override
    public void injectMembers(FeedbackActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    private FeedbackActivityMembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        // Runs only with assertions enabled; otherwise a null provider is stored and fails at the
        // first injectMembers.
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
        return new FeedbackActivityMembersInjector(presenterProvider);
    }

    private final Provider<FeedbackPresenter> presenterProvider;
}
