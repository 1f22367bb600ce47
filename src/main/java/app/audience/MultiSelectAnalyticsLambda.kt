/*
 * Reports to analytics when multi-select mode starts or ends, and returns the new selecting flag
 * unchanged in every case. Each event carries the view model's page id, its last change source,
 * and whether a selected segment was found. Before tracking, a start passes false to
 * mutableLoading.k and an end passes true.
 */
package app.audience

import com.bumptech.glide.e_2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSegmentSelectedParam
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.mobile.analytics.generated.Audience
import com.mobile.analytics.generated.TypeParam

class MultiSelectAnalyticsLambda(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(
        wasSelecting: Boolean,
        isSelecting: Boolean,
    ): Boolean = when {
        // Only a false-to-true change sends StartedEvent. For example, (false, true) tracks a
        // start, while (true, true) and (false, false) fall through to the else branch and track
        // nothing.
        !wasSelecting && isSelecting -> {
            viewModel.mutableLoading.k(false)
            val pageId = viewModel.pageId
            val source = viewModel.lastChangeSource
            // Only whether this cast result is non-null reaches the event; the segment itself is
            // not sent.
            val segment = e_2.p(viewModel.selectedSegment) as SmartSegmentBo?
            viewModel.analytics.track(
                Audience.MultiSelect.StartedEvent(
                    pageId.toAccountIdParam(),
                    TypeParam(source),
                    (segment != null).toSegmentSelectedParam()
                )
            )
            isSelecting
        }
        wasSelecting && !isSelecting -> {
            viewModel.mutableLoading.k(true)
            val pageId = viewModel.pageId
            val source = viewModel.lastChangeSource
            val segment = e_2.p(viewModel.selectedSegment) as SmartSegmentBo?
            viewModel.analytics.track(
                Audience.MultiSelect.EndedEvent(
                    pageId.toAccountIdParam(),
                    TypeParam(source),
                    (segment != null).toSegmentSelectedParam()
                )
            )
            isSelecting
        }
        else -> isSelecting
    }
}
