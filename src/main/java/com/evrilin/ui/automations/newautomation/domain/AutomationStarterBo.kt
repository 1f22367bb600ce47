/*
 * Holds one starter offered when creating an automation: where picking it leads, its card text and
 * light or dark image, its channels, the trigger kinds it involves and optional labels.
 */
package com.evrilin.ui.automations.newautomation.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo

data class AutomationStarterBo(
  val id: Long,
  val destination: Destination,
  val title: String,
  val description: String,
  val channels: List<ChannelId>,
  val imageUrl: String?,
  val imageUrlDark: String? = null,
  val promoInfo: PromoInfoBo? = null,
  val triggersInvolved: List<TriggerType>,
  val labels: List<Label>?,
) {

  /**
   * Only Trigger leads to a trigger row and only QuickCampaign to a template card; Unknown yields
   * neither.
   */
  sealed class Destination {
    data class QuickCampaign(val id: Long) : Destination()
    data class Trigger(val triggerType: TriggerType) : Destination()
    data object Unknown : Destination()
  }

  enum class TriggerType {
    Comment,
    StoryReply,
    Dm,
    DefaultReply,
    LanviNia,
    Unknown,
  }

  enum class Label {
    Popular,
    New,
    AI,
    Beta,
    Unknown,
  }
}
