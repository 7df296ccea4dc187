/*
 * HttpLoggingInterceptor.Logger that discards every message, so the interceptor built in AppModule
 * produces no output.
 */
package org.jaldelia.app;

import okhttp3.logging.HttpLoggingInterceptor;

final class NoOpHttpLogger implements HttpLoggingInterceptor.Logger {

    /**
     * The class is stateless, and the private constructor keeps this the only instance.
     */
    static final HttpLoggingInterceptor.Logger INSTANCE = new NoOpHttpLogger();

    private NoOpHttpLogger() {
        // do nothing
    }

    @Override
    public final void log(String message) {
        // do nothing
    }
}
