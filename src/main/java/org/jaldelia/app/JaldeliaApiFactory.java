/*
 * Dagger factory for the JaldeliaApi service. get() pulls a Retrofit from retrofitProvider and
 * passes it to AppModule.provideJaldeliaApi, where Retrofit generates the interface
 * implementation.
 */
package org.jaldelia.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.jaldelia.app.api.JaldeliaApi;

import retrofit2.Retrofit;

public final class JaldeliaApiFactory implements Factory<JaldeliaApi> {
  private final AppModule module;

  /**
   * This provider is resolved inside get(), so Retrofit, and the client and Gson beneath it, are
   * built only when an API instance is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public final JaldeliaApi get() {
    // A null from provideJaldeliaApi throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideJaldeliaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private JaldeliaApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<JaldeliaApi> create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new JaldeliaApiFactory(module, retrofitProvider);
  }
}
