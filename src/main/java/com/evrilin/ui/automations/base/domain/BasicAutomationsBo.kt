/*
 * Groups basic automation settings per channel: optional default replies for WhatsApp, TikTok and
 * Instagram, an optional Instagram follow-to-DM automation, and a required LanviNiaDto.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsBo.BasicAutomation

data class BasicAutomationsBo(
    val whatsAppDefaultReply: DefaultReplyBo?,
    val tikTokDefaultReply: DefaultReplyBo?,
    val instagramDefaultReply: DefaultReplyBo?,
    val instagramFollowToDm: BasicAutomation?,
    val instagramLanviNia: LanviNiaDto
)
