package app.conversation4;

import app.coroutines3.ApiCallQueue;

/**
 * Holds the database queue and a DaoHelper created per holder instance.
 */
public final class AutomationDaoHolder {
    public final DaoHelper helper;
    public final ApiCallQueue database;

    public AutomationDaoHolder(ApiCallQueue apiCallQueue) {
        this.database = apiCallQueue;
        this.helper = new DaoHelper(0);
    }
}
