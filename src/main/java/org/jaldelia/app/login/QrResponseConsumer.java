package org.jaldelia.app.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jaldelia.app.util.JaldeliaUtils;

/**
 * Handles the QR response. It saves the image on status 200 or shows "QR not available" otherwise,
 * then stores the login in preferences and in UserSession, and finally loads the stored events.
 * That load is added to the presenter's requests, and its result either leaves the login screen
 * through EventsConsumer or is reported through ErrorConsumer.
 */
final class QrResponseConsumer implements Consumer
{
    private final LoginPresenterImpl presenter;
    private final String email;
    private final AuthResponse authResponse;

    @Override
    public void accept(Object o) throws Exception
    {
        /** QR data sent by the server */
        GenericResponse qrResponse = (GenericResponse) o;

        if (qrResponse.statusCode == 200)
        {
            // The file name comes from removeAtSuffix on the email. The save result is ignored, so
            // the login continues after a failed save.
            presenter.qrSaver.saveQrImage(JaldeliaUtils.removeAtSuffix(email), qrResponse.message);
        } else
        {
            presenter.view.showError("QR not available");
        }
        // Persist the login state
        // Only responses that passed SuccessPredicate reach this consumer, so this branch runs for
        // all of them.
        if (authResponse.statusCode.intValue() == 200)
        {
            // username is the text before the first @: the lookahead split turns abc@host into
            // abc. Qr_status starts as false.
            presenter.qrSaver.preferences.edit()
                    .putBoolean("logged_in", true)
                    .putString("email", email)
                    .putString("token", authResponse.message)
                    .putString("username", email.split("(?=@)")[0])
                    .putInt("user-id", authResponse.userId)
                    .putBoolean("Qr_status", false)
                    .apply();

            // start runs first, then the session gets the same email, username and id that were
            // written to preferences.
            UserSession.start();
            UserSession.setEmail(email);
            UserSession.setUsername(email.split("(?=@)")[0]);
            UserSession.setUserId(authResponse.userId.intValue());
        }

        // Runs whether or not the QR step succeeded, and only after the login state is stored.
        presenter.requests.add(presenter.eventRepository.getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventsConsumer(presenter), new ErrorConsumer(presenter)));
    }

    QrResponseConsumer(LoginPresenterImpl presenter, String email, AuthResponse authResponse)
    {
        this.presenter = presenter;
        this.email = email;
        this.authResponse = authResponse;
    }
}
