/*
 * Wraps an upstream flow so that collecting it passes the downstream collector through a wrapper
 * chosen by `kind`. Most kinds map to one of four wrapper classes plus a variant number. Kind 10
 * instead uses an abort-aware collector and ends quietly when that collector aborts its own
 * collection.
 */
package app.ui.screens

import app.conversation.MappingFlowCollector
import app.flow8.g0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import app.livechat.conversation.SwitchMappingCollector
import app.flow9.MappingCollector
import app.flow.ops.FlowOperator
import app.screens.TransformingCollector

class MappedFlow2(
    val upstream: Flow<Any?>,
    val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // `kind` and the variant number are separate values: for example, kind 5 passes variant
        // 10. Any kind above 28 takes the `else` arm rather than failing.
        when (kind) {
            0 -> upstream.collect(MappingFlowCollector(collector, 3))
            1 -> upstream.collect(MappingFlowCollector(collector, 4))
            2 -> upstream.collect(MappingFlowCollector(collector, 5))
            3 -> upstream.collect(MappingFlowCollector(collector, 6))
            4 -> upstream.collect(MappingFlowCollector(collector, 7))
            5 -> upstream.collect(MappingFlowCollector(collector, 10))
            6 -> upstream.collect(MappingFlowCollector(collector, 19))
            7 -> upstream.collect(MappingFlowCollector(collector, 29))

            8 -> upstream.collect(FlowOperator(collector, 6))
            9 -> upstream.collect(FlowOperator(collector, 10))

            10 -> {
                // A fresh object is created for each collection, so an abort is recognised as this
                // collection's own only by identity. Nested collections therefore do not swallow
                // each other's aborts.
                val owner = Any()
                // This counter is shared with the wrapping collector for the lifetime of this
                // single collection.
                val aborting = Ref.IntRef()
                try {
                    upstream.collect(g0_2(aborting, collector, owner))
                } catch (e: AbortFlowException) {
                    // An abort raised for this collection ends it quietly; any other one propagates.
                    if (e.owner !== owner) throw e
                }
            }

            11 -> upstream.collect(FlowOperator(collector, 12))
            12 -> upstream.collect(FlowOperator(collector, 15))
            13 -> upstream.collect(FlowOperator(collector, 17))
            14 -> upstream.collect(FlowOperator(collector, 25))

            15 -> upstream.collect(MappingCollector(collector, 0))
            16 -> upstream.collect(MappingCollector(collector, 1))
            17 -> upstream.collect(MappingCollector(collector, 2))
            18 -> upstream.collect(MappingCollector(collector, 4))
            19 -> upstream.collect(MappingCollector(collector, 5))
            20 -> upstream.collect(MappingCollector(collector, 6))
            21 -> upstream.collect(MappingCollector(collector, 10))

            22 -> upstream.collect(TransformingCollector(collector, 0))
            23 -> upstream.collect(TransformingCollector(collector, 1))
            24 -> upstream.collect(TransformingCollector(collector, 15))
            25 -> upstream.collect(TransformingCollector(collector, 19))
            26 -> upstream.collect(TransformingCollector(collector, 26))

            27 -> upstream.collect(SwitchMappingCollector(collector, 4))
            28 -> upstream.collect(SwitchMappingCollector(collector, 19))
            else -> upstream.collect(SwitchMappingCollector(collector, 22))
        }
    }
}
