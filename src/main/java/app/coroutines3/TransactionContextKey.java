/*
 * Empty coroutine context key. With no equals override it matches only itself, so lookups must use
 * TransactionElement.key.
 */
package app.coroutines3;

import kotlin.coroutines.CoroutineContext;

public final class TransactionContextKey implements CoroutineContext.Key {
}
