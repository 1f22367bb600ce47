/*
 * Wraps a downstream collector and, per kind, forwards or drops each emitted page; for any other
 * kind it turns a nullable trial offer into a plan state and always emits it. Each decision reads
 * the view model's paywall feature flag, page id and settings at emit time, so results follow that
 * moment's state.
 */
package app.ui.screens

import app.billing.purchase.TrialOffer
import app.plans.NoTrial
import app.plans.NotLoaded
import app.plans.Trial
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that filters pages by [kind] and forwards matching values, or maps a trial offer
 * to a plan state.
 */
class PageFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: HomeViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val page = value as Page
                if (viewModel.homePaywallFeature.current().value as Boolean && page.isInAppPurchasesAvailable) {
                    collector.emit(value)
                }
            }

            1 -> {
                val page = value as Page
                if (page.proStatus != Page.ProStatus.Pro && page.isInAppPurchasesAvailable) {
                    // Checks the view model's own pageId against the shown set, not the emitted
                    // page's id.
                    if (viewModel.homePaywallFeature.current().value as Boolean &&
                        viewModel.pageId !in viewModel.settings.homePaywallShownPageIds
                    ) {
                        collector.emit(value)
                    }
                }
            }

            // Forwards only the page whose id equals the view model's pageId.
            2 -> if ((value as Page).id == viewModel.pageId) {
                collector.emit(value)
            }

            else -> {
                val trialOffer = value as TrialOffer?
                val result = if (!(viewModel.homePaywallFeature.current().value as Boolean)) {
                    // With the feature flag off, NotLoaded wins even when an offer exists; with
                    // the flag on, a 7-day offer emits Trial(7) and a null offer emits NoTrial.
                    NotLoaded
                } else if (trialOffer != null) {
                    Trial(trialOffer.durationDays)
                } else NoTrial
                collector.emit(result)
            }
        }
    }
}
