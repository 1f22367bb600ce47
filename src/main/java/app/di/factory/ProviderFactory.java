/*
 * Builds one of fifteen objects on demand, each constructed around the same AppRoomDatabase_Impl,
 * with the integer given at construction choosing which. As a Kotlin Function0, every invoke call
 * creates a new instance and nothing is cached, so two calls never return the same object.
 */
package app.di.factory;

import app.conversation.ConversationLabelSyncServiceImpl;
import app.conversation.ConversationListAliasRepository;
import app.conversation.ConversationListAliasWriter;
import app.automation3.PageRepositoryImpl;
import app.data.DatabaseDaoImpl;
import app.filter3.ConversationFilterDao;
import app.conversation4.AutomationDaoHolder;
import app.conversation4.BotTimeZoneDaoHolder;
import app.conversation4.ConversationRepositoryImpl;
import app.conversation4.MessageDaoImpl;
import app.conversation4.MessageSendDataRepository;
import app.conversation4.PageDaoImpl;
import app.conversation4.SearchUsedDaoImpl;
import app.conversation4.UserDao;

import com.evrilin.data.db.AppRoomDatabase_Impl;
import com.evrilin.ui.livechat.conversation.base.data.RecentDaoImpl;

import kotlin.jvm.functions.Function0;

/**
 * Creates the database-backed object selected by {@link #index}.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Chooses the branch in invoke: values 0 to 13 map to fixed types, and any other value,
     * including negatives, falls through to the default branch.
     */
    public final int index;
    public final AppRoomDatabase_Impl database;

    public ProviderFactory(AppRoomDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Every branch passes the same database object, so all objects built by one factory work
        // against one database instance.
        switch (index) {
            case 0:
                return new SearchUsedDaoImpl(database);
            case 1:
                return new ConversationLabelSyncServiceImpl(database);
            case 2:
                return new ConversationListAliasRepository(database);
            case 3:
                return new PageDaoImpl(database);
            case 4:
                return new MessageSendDataRepository(database);
            case 5:
                return new RecentDaoImpl(database);
            case 6:
                return new BotTimeZoneDaoHolder(database);
            case 7:
                return new ConversationRepositoryImpl(database);
            case 8:
                return new AutomationDaoHolder(database);
            case 9:
                return new UserDao(database);
            case 10:
                return new DatabaseDaoImpl(database);
            case 11:
                return new ConversationFilterDao(database);
            case 12:
                return new MessageDaoImpl(database);
            case 13:
                return new ConversationListAliasWriter(database);
            // Any index outside 0..13, for example 14 or -1, builds a PageRepositoryImpl.
            default:
                return new PageRepositoryImpl(database);
        }
    }
}
