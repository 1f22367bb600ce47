package app.coroutine.cancel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' builders under the name the decompiled code calls them by. The Java callers use the
 * compiler's default-mask form: a set bit 1 takes the default context, bit 2 the default start. The blocks are
 * suspend lambdas seen as plain Function2 (as compiled); they are handed on unchanged.
 */
@Suppress("UNCHECKED_CAST")
object CoroutineLauncher2 {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): Job = scope.launch(contextOf(context, mask), startOf(start, mask), block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): Job = launch(scope, context, start, block, mask)

    /** async(context, block) in the default-mask form: bit 1 = default context, bit 2 = default start. */
    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        scope.async(contextOf(context, mask), CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)

    /** kotlinx.coroutines.withContext for a block written as a lambda. */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** kotlinx.coroutines.withContext for a compiled suspend lambda object. */
    @JvmName("withContextBlock")
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    suspend fun runWithContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block)

    /** Executor.asCoroutineDispatcher(). */
    @JvmStatic
    fun asDispatcher(executor: Executor): kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()

    @JvmStatic
    fun fromExecutor(executor: Executor): kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** kotlinx.coroutines.CancellationException(message, cause). */
    @JvmStatic
    fun cancellation(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: CoroutineStart?, mask: Int): CoroutineStart =
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
}
