/*
 * Singleton coroutine context key; UpdateContext.getKey returns it, so a context holds at most one
 * UpdateContext.
 */
package app.datastore;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey instance = new ContextKey();
}
