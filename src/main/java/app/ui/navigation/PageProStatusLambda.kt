/*
 * Copies a page's pro status and connected channels into the promo view model when invoked.
 * PromoStateLambda later reads connectedChannels to decide whether a trigger's channel counts as
 * connected.
 */
package app.ui.navigation

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.domain.entity.connectedChannels
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel

class PageProStatusLambda(private val viewModel: AutomationPromoViewModel) {

    /** The R8 call form (view model, continuation); the continuation is unused. */
    constructor(viewModel: AutomationPromoViewModel, continuation: Any?) : this(viewModel)

    suspend operator fun invoke(page: Page) {
        viewModel.proStatus = page.proStatus
        viewModel.connectedChannels = page.connectedChannels()
    }
}
