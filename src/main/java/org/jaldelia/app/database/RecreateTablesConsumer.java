/*
 * Upgrade step that EventDatabase.onUpgrade passes to doOnSuccess. It ignores the emitted value,
 * drops both tables, and then has the helper recreate only Events on the same handle.
 */
package org.jaldelia.app.database;

import io.reactivex.functions.Consumer;

import android.database.sqlite.SQLiteDatabase;

final class RecreateTablesConsumer implements Consumer<Object> {
    private final EventDatabase helper;
    private final SQLiteDatabase database;

    @Override
    public void accept(Object ignore) {
        SQLiteDatabase db = this.database;
        db.execSQL("DROP TABLE IF EXISTS Events");
        db.execSQL("DROP TABLE IF EXISTS Messages");
        // Messages is dropped but not recreated, since onCreate builds only the Events table.
        helper.onCreate(db);
    }

    RecreateTablesConsumer(EventDatabase helper, SQLiteDatabase database) {
        this.helper = helper;
        this.database = database;
    }
}
