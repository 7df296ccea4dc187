/*
 * When Firebase issues a new registration token, sends it to the backend along with the user id
 * and login token saved in shared preferences. onCreate must fill prefs before onTokenRefresh
 * runs. When prefs is missing, or no login is stored, nothing is sent. Each refresh builds its own
 * Retrofit client and makes one registerFcm call, and it discards both the result and any error.
 */
package org.jaldelia.app.messaging;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jaldelia.app.ApplicationModule;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.util.JaldeliaUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class InstanceIdService extends FirebaseInstanceIdService {

    @Inject
    SharedPreferences prefs;
    /**
     * Both fields are filled from preferences on each refresh. "error" and -1 are the defaults
     * that mark a user who has not logged in.
     */
    String token;
    int userId;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppComponent has no injector for this service: the preferences come from the module that
        // provides them to the rest of the app.
        prefs = new ApplicationModule(getApplication()).provideSharedPreferences();
    }

    @Override
    public final void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if(prefs != null) {
            token = prefs.getString("token", "error");
            userId = prefs.getInt("user-id", -1);
            if(token.equalsIgnoreCase("error") || userId == -1)      return;
        }
        else    return;
        Log.e("gcm_status", "Attempt to register");
        String baseUrl = JaldeliaUtils.getBaseUrl();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The request carries the user's token, so its contents are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        JaldeliaApi api = retrofit.create(JaldeliaApi.class);
        // subscribeOn runs the request on the IO scheduler, and observeOn moves the empty
        // callbacks to the main thread. A failed request is not retried.
        api.registerFcm(userId, token, refreshedToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> { }, throwable -> { });
    }
}
