/*
 * Writes each received value into one of two view-model states, chosen by type at construction: a
 * trial offer derived from a page result, or the onboarding config list.
 */
package app.ui.screens

import app.billing.purchase.PageResult
import app.billing.purchase.Plan
import app.billing.purchase.SubscriptionData
import app.billing.purchase.TrialOffer

/**
 * Suspend lambda that publishes results to the view model: for [type] 0 the first trial offer
 * among the plans of a [SubscriptionData], otherwise a list that is published only when not empty.
 */
class ResultLambda(
    private val owner: HomeViewModel,
    private val type: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val result = value as PageResult?
                val trialOfferState = owner.trialOfferState
                var trialOffer: TrialOffer? = null
                // Any result that is not SubscriptionData, null included, leaves trialOffer null,
                // so the state is cleared.
                val data = result as? SubscriptionData
                if (data != null) {
                    val plans = ArrayList<Plan>()
                    for (product in data.products) {
                        plans.addAll(product.plans)
                    }
                    // Plans are scanned in product order, then plan order; products [A: p1 without
                    // offer] and [B: p2 with offer X, p3 with offer Y] yield X.
                    for (plan in plans) {
                        val offer = plan.trialOffer
                        if (offer != null) {
                            trialOffer = offer
                            break
                        }
                    }
                }
                trialOfferState.value = trialOffer
            }

            else -> {
                val list = value as List<*>
                val onboardingConfigState = owner.onboardingConfigState
                // An empty list is stored as null, so observers see null rather than an empty
                // list.
                if (list.isNotEmpty()) {
                    onboardingConfigState.value = list
                } else {
                    onboardingConfigState.value = null
                }
            }
        }
    }
}
