/*
 * Pairs an AppRoomDatabase with a CoroutineDispatcher, both set once in the constructor and kept
 * in final fields.
 */
package app.data.binding;

import com.evrilin.data.db.AppRoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DatabaseBinding {

    public final AppRoomDatabase database;

    /**
     * Despite its name, this field holds the dispatcher argument.
     */
    public final CoroutineDispatcher scheduler;

    public DatabaseBinding(AppRoomDatabase database,
                           CoroutineDispatcher dispatcher) {
        this.database = database;
        this.scheduler = dispatcher;
    }
}
