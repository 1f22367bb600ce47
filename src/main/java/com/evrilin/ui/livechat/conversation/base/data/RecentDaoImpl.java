/*
 * Holds the Room database for the recents table, an insert adapter that writes recent rows, and a
 * property built from the database whose value the adapter reads as the Moshi holder when encoding
 * row content.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import properties.PreferenceProperty;

import app.conversation3.ServiceProvider;
import app.conversation3.SessionKey;

import androidx.room.RoomDatabase;

public final class RecentDaoImpl implements SessionKey {
    public final RoomDatabase database;
    public final RecentInsertAdapter insertAdapter;
    public final PreferenceProperty moshiLazy;

    public RecentDaoImpl(RoomDatabase database) {
        ServiceProvider serviceProvider = new ServiceProvider(database, 0);
        this.moshiLazy = new PreferenceProperty(serviceProvider);
        this.database = database;
        this.insertAdapter = new RecentInsertAdapter(this);
    }
}
