package app.conversation4;

import app.coroutines3.ApiCallQueue;

/**
 * Creates one insert adapter per holder and keeps the database queue it was given.
 */
public final class BotTimeZoneDaoHolder implements BotTimeZoneDao {
    public final BotTimeZoneInsertAdapter timeZoneAdapter;
    public final ApiCallQueue database;

    public BotTimeZoneDaoHolder(ApiCallQueue apiCallQueue) {
        this.database = apiCallQueue;
        this.timeZoneAdapter = new BotTimeZoneInsertAdapter();
    }
}
