/*
 * Adapts WorkSpecDataLoader to a one-argument function so the chunking helper can call back into
 * it. invoke casts its argument to IndexedMap and passes it, with the stored SqlDatabase, to
 * loadProgress or loadTags on the stored loader, then returns Unit.
 */
package app.workdb;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import maps.IndexedMap;
import sql.SqlDatabase;

// Loads one chunk of progress (kind 0) or tags (any other kind)
public final class ProgressTagCallback implements Function1 {
    /**
     * loadProgress creates this callback with 0 and loadTags with 1.
     */
    public final int kind;
    public final WorkSpecDataLoader loader;
    public final SqlDatabase database;

    public ProgressTagCallback(WorkSpecDataLoader loader, SqlDatabase database, int kind) {
        super();
        this.kind = kind;
        this.loader = loader;
        this.database = database;
    }

    @Override
    public final Object invoke(Object input) {
        // Each chunk goes back through the same loader method, which then takes the single-query
        // path when the chunk is small enough.
        switch (this.kind) {
            case 0:
                IndexedMap progressMap = (IndexedMap) input;
                this.loader.loadProgress(this.database, progressMap);
                return Unit.INSTANCE;

            default:
                IndexedMap tagMap = (IndexedMap) input;
                this.loader.loadTags(this.database, tagMap);
                return Unit.INSTANCE;
        }
    }
}
