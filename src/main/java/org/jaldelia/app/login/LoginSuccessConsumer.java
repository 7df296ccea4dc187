/*
 * Runs on the main thread for each auth response that passed SuccessPredicate, holding the
 * presenter and the email after roll-number expansion. Only the QR subscription is added to the
 * presenter's requests, so detaching the view cancels it, while the FCM call runs on its own.
 */
package org.jaldelia.app.login;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Handles a successful auth. It picks the QR endpoint and starts FCM registration in the
 * background. It then requests the QR and passes the result to QrResponseConsumer.
 */
final class LoginSuccessConsumer implements Consumer
{
    private final LoginPresenterImpl presenter;
    private final String email;

    @Override
    public void accept(Object o) throws Exception
    {
        AuthResponse authResponse = (AuthResponse) o;

        int userId = authResponse.userId;
        String token = authResponse.message;
        String url;

        // Emails with the university domain, including nine-digit roll numbers the presenter
        // expanded, get the t-shirt QR path; every other email gets the other path.
        if(email.contains("@university.example"))
        {
            url = JaldeliaUtils.tshirtQrPath;
        }
        else
        {
            url = JaldeliaUtils.prQrPath;
        }

        Observable<GenericResponse> qrObservable = presenter.api
                .getQr(userId, token, url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        String fcm_key = FirebaseInstanceId.getInstance().getToken();
        // Registration is skipped when the server's message equals "error" in any letter case, or
        // when the user id is 0.
        if(token.equalsIgnoreCase("error")||userId==0)
        {


        }
        else
        {
            Log.e("gcm_status","Attempt to register");

            // NoOpConsumer absorbs errors from this call, so a failed registration never reaches
            // the view.
            presenter.api.registerFcm(userId,token,fcm_key)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(IgnoreResultConsumer.IGNORE_CONSUMER, NoOpConsumer.NO_OP_CONSUMER);

        }




        presenter.requests.add(qrObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrResponseConsumer(presenter,email,authResponse),
                        new ErrorConsumer(presenter)));
    }

    LoginSuccessConsumer(LoginPresenterImpl presenter, String email)
    {
        this.presenter = presenter;
        this.email = email;
    }
}
