/*
 * Supplies the network stack as a Dagger chain. JaldeliaApi needs Retrofit, Retrofit needs an
 * OkHttpClient and a Gson, and the client needs the logging interceptor. No method is scoped, so
 * each request for the API rebuilds every link.
 */
package org.jaldelia.app;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.util.JaldeliaUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class AppModule {

    @Provides
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Level BODY makes the interceptor read and format full request and response bodies, but
        // NoOpHttpLogger drops every line it produces.
        return new HttpLoggingInterceptor(NoOpHttpLogger.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Provides
    public final Gson provideGson() {
        // Maps with non-primitive keys are written as arrays of key/value pairs rather than
        // through toString(), and characters such as < > & = are written literally.
        return new GsonBuilder().enableComplexMapKeySerialization().disableHtmlEscaping().create();
    }

    @Provides
    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    @Provides
    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit.Builder.baseUrl throws if JaldeliaUtils.baseUrl is malformed, and build() fails
        // if the URL's path does not end in '/'. Either failure appears on the first injection of
        // Retrofit.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(JaldeliaUtils.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    public final JaldeliaApi provideJaldeliaApi(Retrofit retrofit) {
        return retrofit.create(JaldeliaApi.class);
    }
}
