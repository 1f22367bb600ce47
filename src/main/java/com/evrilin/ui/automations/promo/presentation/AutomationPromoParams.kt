/*
 * Describes the two ways the automation promo screen can be opened, a trigger on a channel or a
 * quick campaign, each carrying the page, the screen it came from and a result key.
 */
package com.evrilin.ui.automations.promo.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo
import kotlinx.parcelize.Parcelize

/**
 * Subclasses override all three as constructor properties, which Parcelize writes and reads; the
 * fragment reads pageId and sourceScreenName through this base type.
 */
sealed class AutomationPromoParams(
    open val pageId: Page.Id,
    open val sourceScreenName: ScreenName,
    open val resultKey: String,
) : Parcelable {

    @Parcelize
    data class Trigger(
        override val pageId: Page.Id,
        override val sourceScreenName: ScreenName,
        override val resultKey: String,
        val isPro: Boolean = false,
        val channelId: ChannelId,
        val triggerableFlow: TriggerableFlowBo? = null,
        val triggerType: TriggerType,
        val isChannelConnected: Boolean,
    ) : AutomationPromoParams(pageId, sourceScreenName, resultKey)

    @Parcelize
    data class QuickCampaign(
        override val pageId: Page.Id,
        override val sourceScreenName: ScreenName,
        override val resultKey: String,
        val campaignId: Long,
        val campaign: QuickCampaignBo?,
    ) : AutomationPromoParams(pageId, sourceScreenName, resultKey)
}
