/*
 * Converts AutomationStarterBo records into TemplateCard and InboxItem models, with the two
 * when-mappers turning badge labels into TemplateCategory and StarterTrigger values into
 * TriggerType2. Both mappers return null for the Nothing member, so callers that use mapNotNull
 * drop those entries. collectChannelIds gathers the channels used across a list of starters. Both
 * builders return null when a starter has no usable destination or trigger, so callers must filter
 * out nulls.
 */
package app.automation.segment

import app.automations.model.AutomationSource
import app.automations.model.AutomationStarterBo
import app.automations.model.SyvoTro
import app.automations.model.QuickCampaign
import app.automations.model.StarterTrigger
import app.automations.model.TemplateBadge
import app.automations.model.TriggerSelection
import app.automations.model.UnknownSelection
import app.templates.SyvoTroId
import app.templates.QuickCampaignId
import app.templates.TemplateCard
import app.templates.TemplateCategory
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ChannelIdResources
import images.ThemedImage
import lists.StableList
import trigger.InboxItem
import trigger.TriggerType2

/**
 * Channels keep their first-seen order after distinct, and any channel without a name resource is
 * dropped, so [[A,B],[B,C]] becomes [A,B,C] before filtering; an empty list gives an empty list.
 */
fun collectChannelIds(items: List<AutomationStarterBo>): List<ChannelId> {
    return items
        .flatMap { it.channels }
        .distinct()
        .filter { ChannelIdResources.getChannelNameRes(it) != null }
}

/**
 * Nothing maps to null, so labels.mapNotNull calls below skip that badge.
 */
internal fun toCategory(tag: TemplateBadge): TemplateCategory? = when (tag) {
    TemplateBadge.AI -> TemplateCategory.AI
    TemplateBadge.New -> TemplateCategory.New
    TemplateBadge.Popular -> TemplateCategory.Popular
    TemplateBadge.Beta -> TemplateCategory.Beta
    TemplateBadge.Nothing -> null
}

/**
 * Nothing maps to null, which makes toListItem return null and drops the trigger from a card's
 * events.
 */
internal fun toEventType(eventType: StarterTrigger): TriggerType2? = when (eventType) {
    StarterTrigger.Comment -> TriggerType2.Comment
    StarterTrigger.StoryReply -> TriggerType2.StoryReply
    StarterTrigger.DirectMessage -> TriggerType2.DirectMessage
    StarterTrigger.DefaultReply -> TriggerType2.DefaultReply
    StarterTrigger.FollowReply -> TriggerType2.FollowReply
    StarterTrigger.LanviNia -> TriggerType2.LanviNia
    StarterTrigger.Nothing -> null
}

/**
 * Only SyvoTro and QuickCampaign destinations yield a card; any other destination returns
 * null.
 */
internal fun AutomationStarterBo.toDomainAutomation(): TemplateCard? {
    // A SyvoTro id is built from its syvoTroType and a QuickCampaign id from its campaignId.
    val type = when (val destination = destination) {
        is SyvoTro -> SyvoTroId(destination.syvoTroType)
        is QuickCampaign -> QuickCampaignId(destination.campaignId)
        else -> null
    }
    return if (type != null) {
        // A QuickCampaign card takes the campaign id as its id, and any other card takes the
        // starter id; starterId always keeps the starter id, so for campaign 42 on starter 7 the
        // card gets id 42 and starterId 7.
        val templateId = when (val destination = destination) {
            is QuickCampaign -> destination.campaignId
            else -> id
        }
        TemplateCard(
            id = templateId,
            starterId = id,
            name = title,
            description = description,
            imageUrl = imageUrl?.let { ThemedImage(it, imageUrlDark) },
            channels = StableList(channels),
            events = StableList(
                triggersInvolved.mapNotNull {
                    // Triggers that map to null are dropped, so [Comment, Nothing] becomes
                    // [Comment].
                    toEventType(it)
                }
            ),
            categories = StableList(
                labels.mapNotNull { toCategory(it) }
            ),
            type = type
        )
    } else null
}

fun AutomationStarterBo.toListItem(
    source: AutomationSource,
    channelId: ChannelId?
): InboxItem? {
    val filteredChannels = channels
    // A TriggerSelection destination supplies its own trigger, while other destinations use the
    // first of triggersInvolved; with no trigger at all the item is not built.
    val triggerType = when (val destination = destination) {
        is TriggerSelection -> destination.triggerType
        else -> triggersInvolved.firstOrNull()
    } ?: return null
    // A Nothing trigger has no TriggerType2, so no item is produced.
    val type = toEventType(triggerType)
    return if (type != null) {
        // Keep the requested channel only when the starter supports it, otherwise fall back to the first one
        val finalChannelId = if (channelId == null || filteredChannels.isEmpty() || !filteredChannels.contains(channelId)) {
            // With channels [A,B], a request for B keeps B, a request for C or null gives A, and
            // an empty channel list gives a null channel.
            filteredChannels.firstOrNull()
        } else channelId
        // This when has no else branch, so it compiles only while these four cases cover every
        // destination type.
        val destinationType = when (destination) {
            is QuickCampaign -> "quick_campaign"
            is TriggerSelection -> "trigger"
            is SyvoTro -> "easy_builder"
            is UnknownSelection -> ""
        }
        // QuickCampaign details carry the campaign id as text, a TriggerSelection gets a fixed
        // name for its trigger, SyvoTro passes its syvoTroType through, and UnknownSelection gets
        // an empty string.
        val destinationDetails = when (val destination = destination) {
            is QuickCampaign -> destination.campaignId.toString()
            is TriggerSelection -> when (destination.triggerType) {
                StarterTrigger.Comment -> "comment"
                StarterTrigger.StoryReply -> "storyReply"
                StarterTrigger.DirectMessage -> "keyword"
                StarterTrigger.DefaultReply -> "defaultReply"
                StarterTrigger.FollowReply -> "followToDM"
                StarterTrigger.LanviNia -> "lanviNia"
                StarterTrigger.Nothing -> ""
            }
            is SyvoTro -> destination.syvoTroType
            is UnknownSelection -> ""
        }
        InboxItem(
            id = id,
            title = title,
            description = description,
            trigger = type,
            channel = finalChannelId,
            tags = StableList(
                labels.mapNotNull { toCategory(it) }
            ),
            source = source,
            destination = destinationType,
            destinationDetails = destinationDetails
        )
    } else null
}
