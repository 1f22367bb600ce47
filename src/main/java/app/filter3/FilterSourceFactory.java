/*
 * Builds a PageFilterSource for a page id, sharing the one database given at construction.
 */
package app.filter3;

import app.conversation.filter.AssignmentSource;

import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.domain.entity.Page;

public final class FilterSourceFactory implements AssignmentSource {
    public final AppRoomDatabase database;

    public FilterSourceFactory(AppRoomDatabase database) {
        database.getClass();
        this.database = database;
    }


    /**
     * Each call returns a new source; a null id fails at getClass.
     */
    public final PageFilterSource create(Page.Id id) {
        id.getClass();
        return new PageFilterSource(id, this.database);
    }
}
