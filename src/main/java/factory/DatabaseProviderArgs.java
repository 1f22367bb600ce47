package factory;

import com.evrilin.data.db.AppRoomDatabase;

import app.coroutine.cancel.v_2;

public final class DatabaseProviderArgs {
    public final AppRoomDatabase database;
    public final v_2 scope;

    /**
     * The getClass() calls throw NullPointerException on a null argument, before any field is
     * assigned.
     */
    public DatabaseProviderArgs(AppRoomDatabase appRoomDatabase, v_2 coroutineDispatcher) {
        appRoomDatabase.getClass();
        coroutineDispatcher.getClass();
        this.database = appRoomDatabase;
        this.scope = coroutineDispatcher;
    }
}
