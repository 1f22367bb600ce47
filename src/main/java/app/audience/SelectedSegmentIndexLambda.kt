/*
 * Always passes index 0 with InitialLoad to selectedSegmentIndex, whichever segment was chosen,
 * and then hands the page id to limitRouter.l.
 */
package app.audience

import app.messaging.InitialLoad

class SelectedSegmentIndexLambda(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(param: SelectSmartSegmentParams): Unit = with(viewModel) {
        selectedSegmentIndex.k(null, IndexedValue(0, InitialLoad))
        limitRouter.l(param.pageId)
    }
}
