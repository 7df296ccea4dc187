package org.jaldelia.app.tshirt;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

/**
 * Sends the T-shirt registration for the stored user and shows the server's answer.
 */
public final class TshirtPresenter implements TshirtRegPresenter {

    @Inject
    JaldeliaApi api;
    @Inject
    TshirtDataSource dataSource;

    TshirtRegView view;

    public TshirtPresenter(Context context) {
        ((JaldeliaApplication) context).component.injectTshirtPresenter(this);
    }

    @Override
    public final void attachView(TshirtRegView view) {
        this.view = view;
    }

    @Override
    public final void register(String size) {
        TShirtRequest request = new TShirtRequest(dataSource.getUserId(), dataSource.getToken(), size);
        // Status code 200 means registered; any other code shows the server's failure text. An
        // answer that arrives after the view was detached is dropped.
        api.tShirtRegister(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (view != null) view.showResult(response.statusCode == 200
                                    ? "T-shirt registered: size " + size : response.message);
                        },
                        throwable -> {
                            if (view != null) view.showResult(throwable.getMessage());
                        });
    }
}
