/*
 * Bundles the Room database and a coroutine dispatcher into one argument object. The constructor's
 * getClass calls throw NullPointerException on a null argument, so neither field is ever null.
 */
package factory;

import com.evrilin.data.db.AppRoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DatabaseProviderArgs {
    public final AppRoomDatabase database;
    public final CoroutineDispatcher scope;

    public DatabaseProviderArgs(AppRoomDatabase appRoomDatabase, CoroutineDispatcher coroutineDispatcher) {
        appRoomDatabase.getClass();
        coroutineDispatcher.getClass();
        this.database = appRoomDatabase;
        this.scope = coroutineDispatcher;
    }
}
