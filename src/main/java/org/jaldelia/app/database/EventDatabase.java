/*
 * Caches fetched events in SQLite and exposes the reads and writes as RxJava streams. insertEvents
 * upserts each event through saveEvent, which compares stored and incoming update times and
 * carries the stored registration flag over. register and unregister flip that flag for one row,
 * and getEvents walks a cursor over the whole table. dropEvents and a schema upgrade both drop the
 * table and recreate it empty through onCreate. The database handle is taken on the calling
 * thread, while the row work runs on the io scheduler once a subscriber arrives.
 */
package org.jaldelia.app.database;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventUtils;

/**
 * Keeps fetched events in the one "Events" table of "JaldeliaDB". readEvent and saveEvent read
 * columns by position, so the column order in onCreate must stay in step with their indices 0 to
 * 13.
 */
public final class EventDatabase extends SQLiteOpenHelper implements EventStore {
    /**
     * Raising this number triggers onUpgrade on the next open, which discards every stored event
     * and its registration flag.
     */
    private static final int VERSION = 2;
    private static final String NAME = "JaldeliaDB";
    private static final String TABLE = "Events";
    private static final String ID = "id";
    private static final String NAME_COL = "name";
    private static final String START_TIME = "startTime";
    private static final String END_TIME = "endTime";
    private static final String VENUE = "venue";
    private static final String DESCP = "descp";
    private static final String LAST_UPDATE_TIME = "lastUpdateTime";
    private static final String LOCATION_X = "locationX";
    private static final String LOCATION_Y = "locationY";
    private static final String MAX_LIMIT = "maxLimit";
    private static final String CLUSTER = "cluster";
    private static final String DATE = "date";
    private static final String REGISTERED = "registered";
    private static final String CONTACT = "contact";

    /**
     * Filled by the component's injectEventDatabase call in the constructor.
     */
    @Inject
    Context context;

    public EventDatabase(Context context) {
        // The constructor casts its argument to JaldeliaApplication, so any other Context throws
        // ClassCastException.
        super(context, NAME, null, VERSION);
        ((JaldeliaApplication) context).component.injectEventDatabase(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // REGISTERED only ever receives 0 or 1 from toContentValues. CONTACT is read back with
        // getLong at index 13.
        String createTableQuery = "CREATE TABLE "
                + TABLE + "("
                + ID + " INTEGER PRIMARY KEY,"
                + NAME_COL + " TEXT,"
                + START_TIME + " TEXT,"
                + END_TIME + " INTEGER,"
                + VENUE + " TEXT,"
                + DESCP + " TEXT,"
                + LAST_UPDATE_TIME + " TEXT,"
                + LOCATION_X + " TEXT,"
                + LOCATION_Y + " TEXT,"
                + MAX_LIMIT + " TEXT,"
                + CLUSTER + " TEXT,"
                + DATE + " TEXT, "
                + REGISTERED + " TINYINT(1), "
                + CONTACT + " INTEGER )";

        // SQLiteOpenHelper calls this only when the database has no schema yet, and dropEvents and
        // RecreateTablesConsumer call it directly after a drop, so it must not assume the table is
        // absent for any other reason.
        db.execSQL(createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old and new versions are ignored. Any upgrade drops Events and Messages and recreates
        // Events empty, inside the upgrade's transaction. A failure is logged and thrown, so the
        // new version is not recorded.
        Single.just("Jaldelia")
                .doOnSuccess(new RecreateTablesConsumer(this, db))
                .doOnError(t -> {
                    Log.e("Jaldelia", "Error upgrading database");
                })
                .blockingGet();
    }

    @Override
    public void dropEvents() {
        // This handle is the one onCreate recreates the table on after the drop succeeds. The
        // caller waits for both, so events saved right after go into the new table.
        SQLiteDatabase db = getWritableDatabase();
        Observable.just(getWritableDatabase())
                .subscribeOn(Schedulers.io())
                .doOnNext(database -> database.execSQL("DROP TABLE IF EXISTS Events"))
                .map(database -> 1L)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toObservable().blockingSubscribe(ok -> onCreate(db), e -> {
                    // A failed drop is only logged: onCreate is skipped and dropEvents returns
                    // normally to its caller.
                    Log.e("Jaldelia", "Something went wrong dropping events");
                });
    }

    @Override
    public Observable<Long> insertEvents(final List<Event> events) {
        // Nothing is written until the returned Observable is subscribed. It emits one value per
        // event: the new row id from insert, the updated row count, or 1 when the row was left
        // unchanged.
        SQLiteDatabase db = getWritableDatabase();
        return Observable.fromIterable(events)
                .subscribeOn(Schedulers.io())
                .map(event -> saveEvent(db, event));
    }

    // Inserts a new event, or rewrites a stored one whose update time changed while keeping its registration flag
    private static Long saveEvent(SQLiteDatabase db, Event event) {
        // The id is concatenated into the SQL text, and try-with-resources closes the cursor on
        // every return path.
        try (Cursor cursor = db.rawQuery("SELECT * FROM Events WHERE id = " + event.eventId, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Index 6 is lastUpdateTime and index 12 is registered, following the column order
                // in onCreate.
                String storedUpdateTime = cursor.getString(6);
                String lastUpdateTime = event.lastUpdateTime;
                int registered = cursor.getInt(12);
                // lastUpdateTime must be non-null or equals throws. For example, stored "t1" with
                // incoming "t2" rewrites the row while keeping the stored registered value of 1.
                if (!lastUpdateTime.equals(storedUpdateTime)) {
                    return (long) db.update(TABLE, toContentValues(event, registered), "id=" + event.eventId, null);
                }
                // An unchanged update time means no write at all, and the stream still gets 1.
                return 1L;
            }
            new StringBuilder("Inserting ").append(event.getName());
            // Rows that are new start unregistered, since the flag passed in is 0.
            return db.insert(TABLE, null, toContentValues(event, 0));
        }
    }

    @Override
    public Single<Boolean> unregister(Integer eventId) {
        // Either Single yields false when no row has the given id, because no row is changed.
        SQLiteDatabase db = getWritableDatabase();
        return Single.just(eventId)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    // True when the statement changed a row
                    try (SQLiteStatement statement = db.compileStatement("UPDATE Events SET  registered = 0 WHERE id = " + id)) {
                        return statement.executeUpdateDelete() > 0;
                    }
                });
    }

    @Override
    public Single<Boolean> register(Integer eventId) {
        SQLiteDatabase db = getWritableDatabase();
        return Single.just(eventId)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    // True when the statement changed a row
                    try (SQLiteStatement statement = db.compileStatement("UPDATE Events SET  registered = 1 WHERE id = " + id)) {
                        return statement.executeUpdateDelete() > 0;
                    }
                });
    }

    @Override
    public Observable<List<Event>> getEvents() {
        // The query runs as soon as getEvents is called, not on subscribe, so the row count is
        // fixed at that moment.
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM Events", null);
        // range emits 1 through the row count, so an empty table emits nothing and toList yields
        // an empty list.
        return Observable.range(1, cursor.getCount())
                .subscribeOn(Schedulers.io())
                .doOnNext(index -> {
                    // The first index moves the cursor to the first row and each later one steps
                    // forward, so the list keeps the cursor's row order.
                    if(index == 1) {
                        cursor.moveToFirst();
                    } else {
                        cursor.moveToNext();
                    }
                })
                .map(index -> readEvent(cursor))
                .doOnComplete(cursor::close)
                .toList()
                .toObservable();
    }

    /**
     * Name, venue and cluster are title-cased before storing, so getEvents returns that form
     * rather than the server's text. The registration flag comes from the caller, not from the
     * event.
     */
    private static ContentValues toContentValues(Event e, int registered) {
        ContentValues values = new ContentValues();
        values.put(ID, e.eventId);
        values.put(NAME_COL, EventUtils.toTitleCase(e.getName()));
        values.put(START_TIME, e.startTime);
        values.put(END_TIME, e.endTime);
        values.put(VENUE, EventUtils.toTitleCase(e.getVenue()));
        values.put(DESCP, e.description);
        values.put(LAST_UPDATE_TIME, e.lastUpdateTime);
        values.put(LOCATION_X, e.locationX);
        values.put(LOCATION_Y, e.locationY);
        values.put(MAX_LIMIT, e.maxLimit);
        values.put(CLUSTER, EventUtils.toTitleCase(e.getCluster()));
        values.put(DATE, e.date);
        values.put(REGISTERED, registered);
        values.put(CONTACT, e.contact);
        return values;
    }

    /**
     * Indices 0 to 13 follow onCreate's column order. subscribed is true for any positive value in
     * the registered column.
     */
    private static Event readEvent(Cursor cursor) {
        Event event = new Event();
        event.eventId = cursor.getInt(0);
        event.name = cursor.getString(1);
        event.startTime = cursor.getString(2);
        event.endTime = cursor.getString(3);
        event.venue = cursor.getString(4);
        event.description = cursor.getString(5);
        event.lastUpdateTime = cursor.getString(6);
        event.locationX = cursor.getString(7);
        event.locationY = cursor.getString(8);
        event.maxLimit = cursor.getString(9);
        event.cluster = cursor.getString(10);
        event.date = cursor.getString(11);
        event.subscribed = cursor.getInt(12) > 0;
        event.contact = cursor.getLong(13);
        return event;
    }
}
