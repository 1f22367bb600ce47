/*
 * Error callback for keyword editing that turns a failure into a dialog, a navigation or an error
 * update on the view model.
 */
package app.automations.ui

import com.evrilin.analytics.marketing.BlockReason.BasicBuilder.Automation.Keywords
import app.channels.events.ProRequiredNavigation
import app.ui.result.Error
import api.error.ForbiddenException
import app.keyword2.EmptyError
import app.emptystate.ChannelMapper
import app.ui.sizing.SizeMode

class HandleErrorLambda(
    private val viewModel: KeywordEditViewModel
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(item: Throwable) {
        // Only the first matching branch runs: forbidden errors open the dialog, EmptyError
        // navigates to the pro-required screen for keywords, and any other throwable is mapped to
        // a HUG-sized error and posted.
        when {
            item is ForbiddenException -> viewModel.showForbiddenDialog()
            item is EmptyError -> viewModel.navigation.navigate(
                ProRequiredNavigation(Keywords)
            )
            else -> viewModel.mutableUpdates.post(
                Error(
                    ChannelMapper.mapError(
                        item,
                        SizeMode.HUG
                    )
                )
            )
        }
    }
}
