package org.jaldelia.app.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

/**
 * Posts the feedback form for the stored user and reports the server's answer to the screen.
 */
public final class FeedbackPresenterImpl implements FeedbackPresenter {

    @Inject
    JaldeliaApi api;
    @Inject
    SharedPreferences preferences;

    FeedbackView view;

    public FeedbackPresenterImpl(Context context) {
        ((JaldeliaApplication) context).component.injectFeedbackPresenterImpl(this);
    }

    @Override
    public final void attachView(FeedbackView view) {
        this.view = view;
    }

    @Override
    public final void sendFeedback(String answer) {
        FeedbackRequest request = new FeedbackRequest(preferences.getInt("user-id", 0),
                preferences.getString("token", ""), answer);
        // Status code 200 means recorded; any other code shows the server's failure text. An answer
        // that arrives after the view was detached is dropped.
        api.feedback(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (view != null) view.showMessage(response.statusCode == 200
                                    ? "Thank you for your feedback" : response.message);
                        },
                        throwable -> {
                            if (view != null) view.showMessage(throwable.getMessage());
                        });
    }
}
