package org.jaldelia.app.profile;

import android.graphics.Bitmap;

import java.util.List;

import org.jaldelia.app.events.Event;

/**
 * Reads presenter.view when the events arrive, not when loading began, and drops the events when
 * the view has been detached by then. Name and bitmap are captured up front.
 */
final class ProfileDataConsumer implements io.reactivex.functions.Consumer {

    private final ProfilePresenterImpl presenter;
    private final String name;
    private final Bitmap bitmap;


    @Override
    public final void accept(Object events) {
        List<Event> list = (List<Event>)events;
        if (presenter.view != null)
            presenter
                    .view.showProfile(name, bitmap, list);
    }

    ProfileDataConsumer(ProfilePresenterImpl presenter, String name, Bitmap bitmap) {
        this.presenter = presenter;
        this.name = name;
        this.bitmap = bitmap;
    }
}
