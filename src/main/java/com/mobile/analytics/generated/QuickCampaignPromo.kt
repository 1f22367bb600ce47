/*
 * Defines the quick campaign promo events. Each leaf sets a fixed EventId and hands its
 * constructor params to toMap to build baseParams.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class QuickCampaignPromo : Event() {
    sealed class Action : QuickCampaignPromo() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            campaignIdParam: CampaignIdParam,
        ) : Action() {
            override val id: EventId = id(10588)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, campaignIdParam)
        }
    }
    class NeedIgEvent(
        accountIdParam: AccountIdParam,
        campaignIdParam: CampaignIdParam,
    ) : QuickCampaignPromo() {
        override val id: EventId = id(10589)
        override val baseParams: Map<String, Any> = toMap(accountIdParam, campaignIdParam)
    }
    /**
     * Unlike the other two events here, this one also takes a sourceParam, which sits between the
     * account and campaign params in the toMap call.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
        campaignIdParam: CampaignIdParam,
    ) : QuickCampaignPromo() {
        override val id: EventId = id(10587)
        override val baseParams: Map<String, Any> = toMap(accountIdParam, sourceParam, campaignIdParam)
    }
}
