package org.jaldelia.app.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.database.EventStore;
import org.jaldelia.app.events.EventView;

/**
 * Runs authentication and the event download. The consumer classes read view when they fire, not
 * when they are created.
 */
public final class LoginPresenterImpl implements LoginPresenter
{
    @Inject
    JaldeliaApi api;
    @Inject
    EventStore eventRepository;
    @Inject
    SharedPreferences preferences;
    @Inject
    QrImageSaver qrSaver;

    EventView view;
    /** The login's requests in flight; detaching the view cancels them. */
    final CompositeDisposable requests = new CompositeDisposable();

    public LoginPresenterImpl()
    {
    }

    /**
     * The context must be the JaldeliaApplication, or the cast throws.
     */
    public LoginPresenterImpl(final Context context)
    {
        ((JaldeliaApplication) context).component.injectLoginPresenterImpl(this);
    }

    @Override
    public final void attachView(final EventView view)
    {
        this.view = view;
        if (view == null) requests.clear();
    }

    /**
     * Auth and the event fetch run in parallel. zip emits only when auth returned 200 and the
     * events Single emitted, and passes just the AuthResponse on. A non-200 auth is filtered out,
     * so no success handler runs; StatusErrorConsumer has already shown the message.
     */
    @Override
    public final void login(final String emailInput, final String password)
    {
        String email = emailInput;
        // Accepted as an address only if it matches EMAIL_ADDRESS and the password is 2 or more
        // characters. Anything else falls to the roll-number check below.
        if (!((!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.length() >= 2)))
        {

            // Exactly nine digits, e.g. "123456789", passes whatever the password length. Other
            // input stops here with the inline error.
            if(email.length()!=9 || !email.matches("[0-9]+")) {
                view.showError("Validation error");
                return;


            }
            // A nine-digit roll number was entered: append the institute mail domain
            email=email+"@university.example";


        }


        eventRepository.dropEvents();


        // insertEvents yields a Long count. all() gives true only if every count is above zero, and
        // true for an empty stream. A count of 0 or less shows an error, but the stream goes on.
        final Single<Boolean> events = api.getData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(EventDataMapper.MAPPER)
                .flatMap(new SaveEventsFunction(this))
                .doOnNext(new EmptyEventsConsumer(this))
                .all(PositiveLongPredicate.POSITIVE_PREDICATE);

        // Authentication and event fetch run together; only the auth response is passed on
        requests.add(Observable.zip(
                api.authenticate(email, password)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new StatusErrorConsumer(this))
                        .filter(SuccessPredicate.SUCCESS_PREDICATE),
                events.toObservable(),
                ResponseCombiner.RESPONSE_COMBINER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new LoginSuccessConsumer(this,email)
                           ,new LoginErrorConsumer(this)));
    }

    /**
     * Maps the two socket exceptions and any other IOException to fixed messages. Anything else
     * shows its own getMessage().
     */
    static void handleError(final Throwable throwable, final EventView view) {
        if (throwable instanceof UnknownHostException) {
            view.showError("Internet connection error");
        } else if (throwable instanceof SocketTimeoutException) {
            view.showError("Internet too slow/ No Internet");
        } else if (throwable instanceof IOException) {
            view.showError("Network connection interrupted");
        } else {
            view.showError(throwable.getMessage());
        }
    }
}
