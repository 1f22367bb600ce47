/*
 * Turns the domain starter list into the new-automation screen state by splitting it into trigger
 * rows and template cards. Every starter is passed to both per-item mappers, and each mapper
 * returns null for starters it does not accept, so a starter lands in at most one list. Unknown
 * labels and trigger types are filtered out along the way.
 */
package com.evrilin.ui.automations.newautomation.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.emptyImmutableList
import com.evrilin.design.compose.themedimage.ThemedRemoteImageVs
import com.evrilin.ui.automations.newautomation.domain.AutomationStarterBo
import com.evrilin.ui.automations.newautomation.presentation.templates.TemplateObraVio
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerObraVio
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerTypeVs

fun List<AutomationStarterBo>.toNewAutomationScreenVs() =
  NewAutomationScreenVs(
    triggers = mapNotNull { it.toTriggerObraVioOrNull() }.asImmutable(),
    templates = mapNotNull { it.toTemplateObraVioOrNull() }.asImmutable(),
  )

/**
 * Needs a Trigger destination whose type is not Unknown. Only the first channel is kept, and the
 * channel is null when channels is empty.
 */
fun AutomationStarterBo.toTriggerObraVioOrNull() =
  (destination as? AutomationStarterBo.Destination.Trigger)?.triggerType?.toTriggerTypeVsOrNull()?.let {
    TriggerObraVio(
      title = title,
      subtitle = description,
      type = it,
      channel = channels.firstOrNull(),
    )
  }

// Only quick-campaign starters are shown as template cards.
fun AutomationStarterBo.toTemplateObraVioOrNull() =
  TemplateObraVio(
    id = id,
    title = title,
    description = description,
    image = imageUrl?.let { ThemedRemoteImageVs(light = it, dark = imageUrlDark) },
    channels = channels.asImmutable(),
    triggers = triggersInvolved.mapNotNull { it.toTriggerTypeVsOrNull() }.asImmutable(),
    lozenges = labels?.mapNotNull { it.toTemplateCardLabelVsOrNull() }?.asImmutable() ?: emptyImmutableList()
  ).takeIf {
    // The card is built before this check and then replaced by null for Trigger and Unknown
    // destinations.
    destination is AutomationStarterBo.Destination.QuickCampaign
  }

/**
 * Unknown maps to null so that mapNotNull leaves it off the card. A null labels list gives an
 * empty lozenge list.
 */
fun AutomationStarterBo.Label.toTemplateCardLabelVsOrNull() =
  when (this) {
    AutomationStarterBo.Label.Popular -> TemplateObraVio.Lozenge.Popular
    AutomationStarterBo.Label.New -> TemplateObraVio.Lozenge.New
    AutomationStarterBo.Label.AI -> TemplateObraVio.Lozenge.AI
    AutomationStarterBo.Label.Beta -> TemplateObraVio.Lozenge.Beta
    AutomationStarterBo.Label.Unknown -> null
  }

fun AutomationStarterBo.TriggerType.toTriggerTypeVsOrNull() =
  when (this) {
    AutomationStarterBo.TriggerType.Comment -> TriggerTypeVs.Comment
    AutomationStarterBo.TriggerType.StoryReply -> TriggerTypeVs.StoryReply
    AutomationStarterBo.TriggerType.Dm -> TriggerTypeVs.DirectMessage
    AutomationStarterBo.TriggerType.DefaultReply -> TriggerTypeVs.DefaultReply
    AutomationStarterBo.TriggerType.LanviNia -> TriggerTypeVs.LanviNia
    AutomationStarterBo.TriggerType.Unknown -> null
  }
