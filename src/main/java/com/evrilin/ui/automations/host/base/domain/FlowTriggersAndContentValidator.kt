/*
 * Decides whether a flow uses anything outside the supported set, where true means unsupported.
 * The public check joins a trigger check and a content check, and the trigger and channel rules
 * sit in private top-level extensions below.
 */
package com.evrilin.ui.automations.host.base.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.ui.automations.host.base.presentation.hasUnsupportedAdapters

object FlowTriggersAndContentValidator {

    /**
     * Checks whether:
     * - the triggers have unsupported channels, keywords, OTHER, story reply and comment trigger widgets
     * - the content has unsupported channels, not exactly 1 content, unsupported user inputs, unknown messages
     *   or text messages with unknown keyboard buttons.
     */
    fun hasUnsupportedTriggersOrContent(flowBo: FlowEntity, enabledChannels: List<ChannelId>): Boolean {
        // Null triggers compare as not equal to true, so a flow without triggers passes this half.
        val hasUnsupportedTriggers = flowBo.triggers?.hasUnsupportedTriggers(enabledChannels) == true
        val hasUnsupportedContent = flowBo.hasUnsupportedContent(enabledChannels)
        return hasUnsupportedTriggers || hasUnsupportedContent
    }

    private fun FlowEntity.Triggers.hasUnsupportedTriggers(enabledChannels: List<ChannelId>): Boolean {
        return hasUnsupported(enabledChannels)
    }

    private fun FlowEntity.hasUnsupportedContent(enabledChannels: List<ChannelId>): Boolean {
        // Zero contents or more than one content both count as unsupported.
        if (contents.size != 1) return true
        if (hasUnsupportedChannels(enabledChannels)) return true
        // Only the single content is left to inspect, so index 0 covers every message.
        val messages = contents[0].data.messages

        if (messages.any { it is FlowEntity.Message.UserInput && it.hasUnsupportedAdapters })
            return true

        if (messages.any { it is FlowEntity.Message.Unknown })
            return true

        // A text message with a null keyboard passes, and only keyboard buttons of Unknown type
        // reject it.
        if (messages.any { it is FlowEntity.Message.Text && it.keyboard?.any { it.type is KeyboardTypeBo.Unknown } == true })
            return true

        return false
    }
}

private fun FlowEntity.hasUnsupportedChannels(enabledChannels: List<ChannelId>): Boolean {
    // An empty content list counts as unsupported, though the caller has already rejected it by
    // size.
    if (contents.isEmpty()) return true
    return !enabledChannels.contains(contents[0].channelId)
}

private fun FlowEntity.Triggers.hasUnsupported(enabledChannels: List<ChannelId>): Boolean {
    // The hasOther flag on its own rejects the triggers.
    if (hasOther) return true
    if (keywords?.any { !it.isSupported(enabledChannels) } == true) return true
    // Any lanviNia entry on a channel other than Instagram rejects, while null or an empty list
    // passes.
    if (lanviNia?.any { it.channelId != ChannelId.Instagram } == true) return true
    // Rejected only when a story reply is on a non-Instagram channel with Unknown status; null, an
    // Instagram story reply, or a known status all pass.
    if (!(storyReply == null || storyReply.channelId == ChannelId.Instagram || storyReply.status !is WidgetStatus.Unknown)) return true
    // A missing feedComment passes.
    if (!(feedComment == null || feedComment.isSupported())) return true
    return false
}

/**
 * A keyword must be on an enabled channel and carry exactly one rule, so a keyword with two rules
 * is unsupported.
 */
private fun FlowTrigger.Keyword.isSupported(enabledChannels: List<ChannelId>): Boolean {
    return enabledChannels.contains(channelId) && keywordRules.size == 1
}
