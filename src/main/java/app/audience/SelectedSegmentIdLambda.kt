/*
 * Passes the requested segment id to selectedSegmentId.i when the request selects. On deselect it
 * passes Id.NULL, so the id in the params is ignored.
 */
package app.audience

import com.evrilin.ui.audience.base.domain.SmartSegmentBo

class SelectedSegmentIdLambda(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(params: SelectSmartSegmentParams): Unit = with(viewModel) {
        val selectedId = if (params.select) params.smartSegmentId else SmartSegmentBo.Id.NULL
        selectedSegmentId.i(selectedId)
    }
}
