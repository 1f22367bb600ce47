/*
 * Builds a Task from an adapter and a contact result; DEFAULT supplies the plain-task factory.
 */
package app.cache.policy;

import app.result.ContactResult;

import app.compose6.EmptyAdapter;

public interface CacheStrategyFactory {
    DefaultCacheStrategyFactory DEFAULT = new DefaultCacheStrategyFactory();

    Task createStrategy(EmptyAdapter emptyAdapter, ContactResult contactResult);
}
