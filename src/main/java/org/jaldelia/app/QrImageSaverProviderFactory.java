/*
 * Supplies a QrImageSaver for injection: each get call asks the provider for a fresh Context and
 * hands it to ProvidersModule.provideQrImageSaver, so every call returns whatever that module
 * builds for that Context.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.login.QrImageSaver;

public final class QrImageSaverProviderFactory implements Factory<QrImageSaver> {
    private final ProvidersModule providersModule;
    private final Provider<Context> contextProvider;

    private QrImageSaverProviderFactory(ProvidersModule providersModule, Provider<Context> contextProvider) {
        assert providersModule != null;
        this.providersModule = providersModule;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public QrImageSaver get() {
        // A null from the module does not reach the caller: checkNotNull throws a
        // NullPointerException carrying this message instead.
        return Preconditions.checkNotNull(this.providersModule.provideQrImageSaver(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only entry point, as the constructor is private.
     */
    public static Factory<QrImageSaver> create(ProvidersModule providersModule, Provider<Context> contextProvider) {
        return new QrImageSaverProviderFactory(providersModule, contextProvider);
    }
}
