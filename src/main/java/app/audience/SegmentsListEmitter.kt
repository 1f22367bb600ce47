/*
 * Wraps the whole segment list in one StringIdentifiable and passes it to mutableActions.k once
 * per call.
 */
package app.audience

import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import app.messaging.StringIdentifiable

class SegmentsListEmitter(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(data: List<SmartSegmentBo>): Unit = with(viewModel) {
        mutableActions.k(StringIdentifiable(data))
    }
}
