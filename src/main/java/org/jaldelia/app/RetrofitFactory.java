/*
 * Dagger factory for Retrofit. get() resolves a client and a Gson from their providers and hands
 * both to AppModule.provideRetrofit, which binds them to the base URL with Gson conversion and
 * RxJava2 call adapters.
 */
package org.jaldelia.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public final Retrofit get() {
    // Java evaluates arguments left to right, so the client is fetched before Gson. Both are
    // requested again on every call, and a null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private RetrofitFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<Retrofit> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, clientProvider, gsonProvider);
  }
}
