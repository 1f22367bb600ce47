/*
 * Pairs the app's Room database with a coroutine dispatcher; the constructor rejects a null for
 * either by throwing NullPointerException.
 */
package app.conversation3;

import com.evrilin.data.db.AppRoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DatabaseDependencies {
    public final AppRoomDatabase database;
    public final CoroutineDispatcher dispatcher;

    public DatabaseDependencies(AppRoomDatabase database, CoroutineDispatcher dispatcher) {
        database.getClass();
        dispatcher.getClass();
        this.database = database;
        this.dispatcher = dispatcher;
    }
}
