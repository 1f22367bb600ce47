/*
 * Holds the default replies for WhatsApp, TikTok and Instagram plus Instagram follow-to-DM
 * settings, all nullable except the required instagramLanviNia.
 */
package app.automations

import app.automation.channel.AutomationItemData
import com.bumptech.glide.c_2
import com.evrilin.data.api.dto.starters.LanviNiaDto

data class BasicAutomationsBo(
  val whatsAppDefaultReply: c_2?,
  val tikTokDefaultReply: c_2?,
  val instagramDefaultReply: c_2?,
  val instagramFollowToDm: AutomationItemData?,
  val instagramLanviNia: LanviNiaDto,
)
