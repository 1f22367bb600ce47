/*
 * Quick-campaign card payload: an id, an optional campaign, and a channel list handed to the base
 * card type.
 */
package automation.cards

import app.util.TrackedArrayList
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo

data class QuickCampaignVs(
    val id: Long,
    val campaign: QuickCampaignBo?,
    val channelList: TrackedArrayList<*>
) : AutomationCardType(channelList) {

    override fun toString(): String = "QuickCampaign(id=$id, campaign=$campaign, channels=$channels)"
}
