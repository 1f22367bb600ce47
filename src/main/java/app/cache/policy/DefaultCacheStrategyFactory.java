/*
 * Ignores the result's details and always wraps the adapter and result in a new DefaultCacheTask.
 */
package app.cache.policy;

import app.result.ContactResult;

import app.compose6.EmptyAdapter;

public final class DefaultCacheStrategyFactory implements CacheStrategyFactory {
    @Override
    public final Task createStrategy(EmptyAdapter emptyAdapter, ContactResult contactResult) {
        return new DefaultCacheTask(emptyAdapter, contactResult);
    }
}
