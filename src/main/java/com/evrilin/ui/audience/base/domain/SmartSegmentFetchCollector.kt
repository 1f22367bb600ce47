/*
 * Loads segment items through a loader taken from the holder and reports to a flow collector: Idle
 * first, then DataWrapper on success, then ErrorResult when the result carries an exception.
 */
package com.evrilin.ui.audience.base.domain

import kotlinx.coroutines.flow.FlowCollector
import app.holder2.ValueHolder
import app.continuation.SegmentLoader
import app.segments.DataWrapper
import app.segments.ErrorResult
import app.segments.Idle

// Emits the idle state, then the loaded segment data and/or the load error.
class SmartSegmentFetchCollector(
    private val holder: ValueHolder,
    private val args: SmartSegmentParams,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
    ) {
        collector.emit(Idle)

        // The holder's value is cast to SegmentLoader; another type throws ClassCastException
        // after Idle was emitted.
        val result = (holder.value as SegmentLoader).loadSegmentItems(
            pageId = args.pageId,
            segmentId = args.segmentId,
            state = args.state,
        )

        if (result.isSuccess) {
            collector.emit(DataWrapper(result.value))
        }

        // Checked separately from isSuccess, so a failed result emits only ErrorResult.
        result.exceptionOrNull()?.let {
            collector.emit(ErrorResult(it))
        }
    }
}
