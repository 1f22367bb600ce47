/*
 * Flow whose collect picks a behaviour by kind and casts transform to the function type that kind
 * uses. Kind 0 and any unlisted value such as 4 map elements through TransformingCollector in mode
 * 0 or 1. Kind 1 runs a scope action first, kind 2 passes an upstream failure to a handler, and
 * kind 3 collects through DropWhileCollector. The secondary constructors fix kind at 1 and 2.
 */
package app.messaging

import app.flow8.DropWhileCollector
import app.flow8.collectCatching
import app.tasks2.TransformScope
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OperatorFlow(
    val upstream: Flow<Any?>,
    val transform: Any,
    val kind: Int,
) : Flow<Any?> {

    constructor(transform: suspend TransformScope.() -> Unit, upstream: Flow<Any?>) : this(upstream, transform, 1)

    constructor(upstream: Flow<Any?>, transform: suspend (FlowCollector<Any?>, Throwable) -> Unit) : this(upstream, transform, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(TransformingCollector(collector, transform as (suspend (Any?) -> Any?), 0))
            1 -> {
                // Runs the action on a scope wrapping the collector before upstream is collected.
                val scope = TransformScope(collector, coroutineContext)
                try {
                    (transform as (suspend TransformScope.() -> Unit))(scope)
                } finally {
                    // The scope is released in finally, so release happens even when the action
                    // throws; in that case the exception propagates and upstream is not collected.
                    scope.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            2 -> {
                // Hands the failure of upstream, if there was one, to the handler.
                val e = collectCatching(upstream, collector)
                if (e != null) {
                    (transform as (suspend (FlowCollector<Any?>, Throwable) -> Unit)).invoke(collector, e)
                }
            }
            3 -> {
                // Each collect call makes a new flag, so its state does not carry over between
                // collections.
                val flag = Ref.BooleanRef()
                upstream.collect(DropWhileCollector(flag, collector, transform as (suspend (Any?) -> Boolean)))
            }
            else -> upstream.collect(TransformingCollector(collector, transform as (suspend (Any?) -> Any?), 1))
        }
    }
}
