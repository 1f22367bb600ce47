/*
 * Holds the database and coroutine dispatcher for page work, together with a mutable value flow
 * named job that starts as null.
 */
package app.coroutines;

import com.evrilin.data.db.AppRoomDatabase;

import app.coroutine.cancel.Dispatcher;

import app.flow.MutableValueFlow;
import app.flow.ValueFlows;

public final class PageStore {
    public final AppRoomDatabase database;
    public final MutableValueFlow job;
    public final Dispatcher scope;

    public PageStore(AppRoomDatabase database, Dispatcher coroutineDispatcher) {
        // getClass fails fast on null arguments.
        database.getClass();
        coroutineDispatcher.getClass();
        this.database = database;
        this.scope = coroutineDispatcher;
        this.job = ValueFlows.mutableOf(null);
    }
}
