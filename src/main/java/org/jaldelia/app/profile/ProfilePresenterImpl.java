/*
 * Loads the profile for the attached view. It reads the stored username, loads the QR bitmap
 * synchronously, then filters the event store's lists down to subscribed events. It hands those
 * events, with the name and bitmap, to ProfileDataConsumer.
 */
package org.jaldelia.app.profile;

import android.content.Context;
import android.graphics.Bitmap;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.api.JaldeliaApi;

public final class ProfilePresenterImpl implements ProfilePresenter {

    @Inject
    JaldeliaApi api;
    @Inject
    Profile qrBitmapLoader;

    ProfileView view;
    public Context context;

    public ProfilePresenterImpl(Context context){
        ((JaldeliaApplication)context).component.injectProfilePresenterImpl(this);
        this.context = context;
    }

    @Override
    public final void attachView(ProfileView v) {
        view = v;
    }

    @Override
    public final void loadProfile() {
        // Writing username onto the Profile must happen first, because loadQrBitmap builds the
        // file name from it.
        qrBitmapLoader.username = qrBitmapLoader.prefs.getString("username", "Festember User");
        final String username = qrBitmapLoader.username;
        final Bitmap qrImage = qrBitmapLoader.loadQrBitmap();
        qrBitmapLoader.eventRepository.getEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapIterable(ListCastFunction.INSTANCE)
                .filter(EventFlagPredicate.INSTANCE)
                .toList()
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProfileDataConsumer(this, username, qrImage));
    }
}
