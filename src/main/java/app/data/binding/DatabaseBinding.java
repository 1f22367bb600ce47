package app.data.binding;

import com.evrilin.data.db.AppRoomDatabase;

import app.coroutine.cancel.AppDispatcher;

/**
 * The dispatcher passed in is stored as scheduler, and neither field changes after construction.
 */
public final class DatabaseBinding {

    public final AppRoomDatabase database;

    public final AppDispatcher scheduler;

    public DatabaseBinding(AppRoomDatabase database,
                           AppDispatcher dispatcher) {
        this.database = database;
        this.scheduler = dispatcher;
    }
}
