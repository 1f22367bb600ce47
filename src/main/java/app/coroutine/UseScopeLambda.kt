/*
 * Follows the same register, lock, run, clear and unlock sequence as suspendUse, but runs a
 * factory with no receiver instead of a block on a BlockScope.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import app.coroutine.cancel.CoroutineScopeHolder

internal suspend fun CoroutineScope.useScope(
    caller: ScopeHolderOwner,
    registry: ScopeRegistry,
    useFactory: suspend () -> Any?,
): Any? {
    val parent = coroutineContext[CoroutineScopeHolder.Key]
    val holder = ScopeRegistrationHolder(caller, parent as CoroutineScopeHolder)
    ScopeRegistry.register(registry, holder)
    val dispatcher = registry.dispatcher
    dispatcher.lock()
    try {
        try {
            return useFactory()
        } finally {
            // Clear the registration unless another holder has already replaced it
            val current = registry.current
            // The loop ends once the registration is cleared or the slot holds a different value,
            // so a newer holder is never overwritten.
            while (!current.compareAndSet(holder, null) && current.get() === holder) {
            }
        }
    } finally {
        dispatcher.unlock(null)
    }
}
