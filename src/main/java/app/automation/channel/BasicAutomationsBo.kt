/*
 * Groups default replies with the Instagram starter and an optional follow-to-DM item.
 */
package app.automation.channel

import com.evrilin.data.api.dto.starters.LanviNiaDto

internal data class BasicAutomationsBo(
    val defaultReplies: List<*>,
    val instagramLanviNia: LanviNiaDto,
    val instagramFollowToDm: AutomationItemData?
)
