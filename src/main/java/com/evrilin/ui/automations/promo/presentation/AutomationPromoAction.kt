/*
 * Parcelable click payloads of the promo screen; the fragment turns ConnectChannel and
 * CreateFlowFromQuickCampaign into view-model calls and ReloadTemplates into a template request.
 */
package com.evrilin.ui.automations.promo.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class AutomationPromoAction : Action {

    @Parcelize
    data class ConnectChannel(
        val channel: ChannelId,
    ) : AutomationPromoAction()

    @Parcelize
    data class CreateFlowFromQuickCampaign(
        val campaignId: Long,
    ) : AutomationPromoAction()

    @Parcelize
    object ReloadTemplates : AutomationPromoAction()
}
