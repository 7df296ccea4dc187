/*
 * Dagger factory around AppModule.provideHttpLoggingInterceptor. Each get() yields a new
 * interceptor at BODY level that writes to NoOpHttpLogger, and a null result throws
 * NullPointerException.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  @Override
  public final HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private LoggingInterceptorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<HttpLoggingInterceptor> create(AppModule module
      ) {
    return new LoggingInterceptorFactory(module);
  }
}
