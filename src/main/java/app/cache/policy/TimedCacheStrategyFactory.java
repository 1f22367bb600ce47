/*
 * Chooses the task per result: a success not served from the memory cache gets a TimedCacheTask
 * carrying the configured duration, while failures, other result types and memory-cache hits get a
 * DefaultCacheTask.
 */
package app.cache.policy;

import app.source.DataSourceType;

import app.result.ContactResult;
import app.result.ContactSuccess;

import app.util.Preconditions;

import app.compose6.EmptyAdapter;

public final class TimedCacheStrategyFactory implements CacheStrategyFactory {
    public final int durationMillis;

    public TimedCacheStrategyFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // A duration of 0 or below ends construction with an exception, so any factory that exists
        // holds a positive duration.
        if (durationMillis <= 0) {
            Preconditions.fail("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final Task createStrategy(EmptyAdapter emptyAdapter, ContactResult contactResult) {
        // Null results also take this branch, because instanceof is false for null.
        if (!(contactResult instanceof ContactSuccess)) {
            return new DefaultCacheTask(emptyAdapter, contactResult);
        }
        // Results served from the memory cache skip the timed task
        if (((ContactSuccess) contactResult).dataSource == DataSourceType.MEMORY_CACHE) {
            return new DefaultCacheTask(emptyAdapter, contactResult);
        }
        return new TimedCacheTask(emptyAdapter, contactResult, this.durationMillis);
    }
}
