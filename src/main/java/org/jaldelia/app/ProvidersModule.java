/*
 * Dagger module whose methods each construct a new store object from the given Context. The module
 * keeps no instances, so reuse comes only from the DoubleCheck wrappers in AppComponentImpl.
 */
package org.jaldelia.app;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import org.jaldelia.app.database.EventDatabase;
import org.jaldelia.app.database.EventStore;
import org.jaldelia.app.events.EventPrefs;
import org.jaldelia.app.login.QrImageSaver;
import org.jaldelia.app.profile.Profile;
import org.jaldelia.app.tshirt.TshirtDataSource;

@Module
public final class ProvidersModule {
    /**
     * Consumers depend only on EventStore, so replacing EventDatabase here changes storage for
     * every injector using eventStoreProvider.
     */
    @Provides
    public EventStore provideEventStore(Context context) {
        return new EventDatabase(context);
    }

    @Provides
    public QrImageSaver provideQrImageSaver(Context context) {
        return new QrImageSaver(context);
    }

    @Provides
    public TshirtDataSource provideTshirtDataSource(Context context) {
        return new TshirtDataSource(context);
    }

    @Provides
    public EventPrefs provideEventPrefs(Context context) {
        return new EventPrefs(context);
    }

    @Provides
    public Profile provideProfile(Context context) {
        return new Profile(context);
    }
}
