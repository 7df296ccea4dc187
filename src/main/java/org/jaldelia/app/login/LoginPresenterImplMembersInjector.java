/*
 * Copies an EventStore, a QrImageSaver, the API and SharedPreferences into the presenter's fields,
 * calling each provider once per injectMembers call. The presenter's callbacks, such as
 * QrResponseConsumer, read qrSaver and eventRepository straight from these fields, so injection
 * has to happen before any login request is sent.
 */
package org.jaldelia.app.login;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;

/**
 * Sets the login presenter's four injected fields from their providers.
 */
public final class LoginPresenterImplMembersInjector implements MembersInjector<LoginPresenterImpl> {

    /**
     * The providers are held for the injector's life; get() runs on every injection, not at
     * construction.
     */
    private final Provider<EventStore> eventRepositoryProvider;
    private final Provider<QrImageSaver> qrSaverProvider;
    private final Provider<JaldeliaApi> apiProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    @Override
    public final void injectMembers(LoginPresenterImpl instance) {
        // A null target fails here with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order, so if a provider throws, the fields after it stay unset.
        instance.eventRepository = eventRepositoryProvider.get();
        instance.qrSaver = qrSaverProvider.get();
        instance.api = apiProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    private LoginPresenterImplMembersInjector(Provider<EventStore> eventRepositoryProvider,
                                              Provider<QrImageSaver> qrSaverProvider,
                                              Provider<JaldeliaApi> apiProvider,
                                              Provider<SharedPreferences> preferencesProvider) {
        // These checks run only with assertions enabled; otherwise a null provider is accepted and
        // fails with a NullPointerException on the first injectMembers.
        assert eventRepositoryProvider != null;
        this.eventRepositoryProvider = eventRepositoryProvider;
        assert qrSaverProvider != null;
        this.qrSaverProvider = qrSaverProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * This is the only way to build the injector, since the constructor is private; the providers
     * must come in this order.
     */
    public static MembersInjector<LoginPresenterImpl> create(Provider<EventStore> eventRepositoryProvider,
                                                             Provider<QrImageSaver> qrSaverProvider,
                                                             Provider<JaldeliaApi> apiProvider,
                                                             Provider<SharedPreferences> preferencesProvider) {
        return new LoginPresenterImplMembersInjector(eventRepositoryProvider, qrSaverProvider, apiProvider,
                preferencesProvider);
    }
}
