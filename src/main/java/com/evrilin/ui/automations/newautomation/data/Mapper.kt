/*
 * Converts automation starter DTOs from the API into domain models, translating the nested
 * destination, trigger and label types case by case. DTO cases with no domain match fall back to
 * Unknown, and label or trigger lists that are null in the DTO become empty lists.
 */
package com.evrilin.ui.automations.newautomation.data

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.newautomation.domain.AutomationStarterBo
import com.evrilin.ui.automations.templates.domain.models.toBo

/**
 * Each channel string goes through ChannelId.of, and promoInfo uses the templates module's toBo,
 * staying null when absent.
 */
fun AutomationStarterDto.toBo() = AutomationStarterBo(
    id = id,
    title = title,
    description = description,
    imageUrl = imageUrl,
    imageUrlDark = imageUrlDark,
    channels = channels.map { ChannelId.of(it) },
    promoInfo = promoInfo?.toBo(),
    destination = destination.toBo(),
    labels = labels?.map(AutomationStarterDto.Label::toBo).orEmpty(),
    triggersInvolved = triggers?.map(AutomationStarterDto.TriggerType::toBo).orEmpty(),
)

/**
 * The when has no else, so adding a DTO destination case breaks compilation until it is mapped
 * here.
 */
private fun AutomationStarterDto.Destination.toBo(): AutomationStarterBo.Destination = when (this) {
    is AutomationStarterDto.Destination.QuickCampaign -> {
        // A quick campaign keeps only the id from its type context.
        AutomationStarterBo.Destination.QuickCampaign(this.typeContext.id)
    }
    is AutomationStarterDto.Destination.Trigger -> {
        // Reuses the trigger-type mapping below, so a FollowToDm trigger destination also ends up
        // as Unknown.
        AutomationStarterBo.Destination.Trigger(this.typeContext.triggerType.toBo())
    }
    AutomationStarterDto.Destination.Unknown -> AutomationStarterBo.Destination.Unknown
    // The Bo has no easy-builder destination; Unknown gives no card.
    is AutomationStarterDto.Destination.SyvoTro -> AutomationStarterBo.Destination.Unknown
}

private fun AutomationStarterDto.TriggerType.toBo(): AutomationStarterBo.TriggerType = when (this) {
    // Keyword triggers are named Dm in the domain model.
    AutomationStarterDto.TriggerType.Keyword -> AutomationStarterBo.TriggerType.Dm
    AutomationStarterDto.TriggerType.Comment -> AutomationStarterBo.TriggerType.Comment
    AutomationStarterDto.TriggerType.StoryReply -> AutomationStarterBo.TriggerType.StoryReply
    AutomationStarterDto.TriggerType.DefaultReply -> AutomationStarterBo.TriggerType.DefaultReply
    AutomationStarterDto.TriggerType.LanviNia -> AutomationStarterBo.TriggerType.LanviNia
    // The Bo has no follow trigger; Unknown is dropped where trigger types are mapped.
    AutomationStarterDto.TriggerType.FollowToDm -> AutomationStarterBo.TriggerType.Unknown
    AutomationStarterDto.TriggerType.Unknown -> AutomationStarterBo.TriggerType.Unknown
}

private fun AutomationStarterDto.Label.toBo(): AutomationStarterBo.Label = when (this) {
    // Pro has no domain label and collapses into Unknown, just like an unrecognised label.
    AutomationStarterDto.Label.Pro -> AutomationStarterBo.Label.Unknown
    AutomationStarterDto.Label.Popular -> AutomationStarterBo.Label.Popular
    AutomationStarterDto.Label.New -> AutomationStarterBo.Label.New
    AutomationStarterDto.Label.AI -> AutomationStarterBo.Label.AI
    AutomationStarterDto.Label.Beta -> AutomationStarterBo.Label.Beta
    AutomationStarterDto.Label.Unknown -> AutomationStarterBo.Label.Unknown
}
