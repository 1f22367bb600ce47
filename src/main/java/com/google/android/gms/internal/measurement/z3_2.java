package com.google.android.gms.internal.measurement;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * R8 name of Room's EntityInsertAdapter (the generated DAOs' insert adapters extend it under this
 * name): j = bind, q = createQuery, G = insert. Joined to the real library class, so Room's own
 * insert(connection, ...) overloads work on these adapters too.
 */
public abstract class z3_2 extends EntityInsertAdapter<Object> {
    public abstract void j(SQLiteStatement statement, Object entity);

    public abstract String q();

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        j(statement, entity);
    }

    @Override
    protected final String createQuery() {
        return q();
    }

    public final void G(SQLiteConnection connection, Object entity) {
        insert(connection, entity);
    }

    /** The name DatabaseWriteTask calls for Room's insert(connection, Iterable). */
    public final void insertAll(SQLiteConnection connection, Iterable<?> entities) {
        insert(connection, (Iterable<Object>) entities);
    }
}
