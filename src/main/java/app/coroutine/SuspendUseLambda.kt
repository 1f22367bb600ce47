/*
 * Registers a holder that pairs caller with the CoroutineScopeHolder found in the current context,
 * locks the registry dispatcher, and runs useFn on scope, returning its result. The nested finally
 * blocks clear the registration first and unlock second, and both run even when useFn throws.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import app.coroutine.cancel.CoroutineScopeHolder
import app.foundation.BlockScope

suspend fun CoroutineScope.suspendUse(
    caller: ScopeHolderOwner,
    registry: ScopeRegistry,
    scope: BlockScope,
    useFn: suspend BlockScope.() -> Any?,
): Any? {
    val parent = coroutineContext[CoroutineScopeHolder.Key]
    // If the context has no CoroutineScopeHolder, this cast throws before anything is registered.
    val holder = ScopeRegistrationHolder(caller, parent as CoroutineScopeHolder)
    ScopeRegistry.register(registry, holder)
    val dispatcher = registry.dispatcher
    dispatcher.lock()
    try {
        try {
            return scope.useFn()
        } finally {
            // Clear the registration unless another holder has already replaced it
            val current = registry.current
            while (!current.compareAndSet(holder, null) && current.get() === holder) {
            }
        }
    } finally {
        dispatcher.unlock(null)
    }
}
