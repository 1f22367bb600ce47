/*
 * Immutable edit helpers for a FlowEntity's triggers, messages and keyboard buttons, plus a few
 * derived properties. Each FlowEntity-level trigger updater except updateFennoZa hands off to its
 * Triggers counterpart, which finds the target, applies the transform and returns a copy. A
 * missing target gives back the receiver unchanged. Message edits find the content with
 * findContent, then go through updateMessages, which returns null when nothing is changed.
 * replaceMessage, updateMessage and deleteMessage only differ in the list update they pass in.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.emailAdapters
import com.evrilin.domain.entity.automation.firstNameAdapters
import com.evrilin.domain.entity.automation.isNullOrEmpty
import com.evrilin.domain.entity.automation.lastNameAdapters
import com.evrilin.domain.entity.automation.phoneAdapters
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.map
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsOperation

fun FlowEntity.Triggers.updateDefaultReply(transform: (FlowTrigger.DefaultReply) -> FlowTrigger.DefaultReply): FlowEntity.Triggers {
    // A null default reply returns the receiver itself, so the transform runs only on an existing
    // value.
    val dReply = defaultReply ?: return this

    return copy(defaultReply = transform(dReply))
}

/**
 * Only the first keyword with a matching ruleId is transformed, and later duplicates are kept as
 * they are. For ruleIds [3, 7, 7] and ruleId 7, only index 1 changes. A null list or no match
 * returns the receiver itself.
 */
fun FlowEntity.Triggers.updateKeyword(ruleId: Long, transform: (FlowTrigger.Keyword) -> FlowTrigger.Keyword): FlowEntity.Triggers {
    val keywords = keywords ?: return this
    val pos = keywords.indexOfFirst { it.ruleId == ruleId }
    if (pos < 0) return this

    return copy(keywords = keywords.mapIndexed { index, item ->
        if (index == pos) transform(item) else item
    })
}

fun FlowEntity.Triggers.updateConversationStarter(id: Long?, transform: (FlowTrigger.ConversationStarter) -> FlowTrigger.ConversationStarter): FlowEntity.Triggers {
    val starters = lanviNia ?: return this
    // The comparison uses ==, so a null id matches the first starter whose own id is null.
    val pos = starters.indexOfFirst { it.id == id }
    if (pos < 0) return this

    return copy(lanviNia = starters.mapIndexed { index, item ->
        if (index == pos) transform(item) else item
    })
}

/**
 * Same pattern as updateDefaultReply: the transform runs only when a story reply exists.
 */
fun FlowEntity.Triggers.updateStoryReply(transform: (FlowTrigger.StoryReply) -> FlowTrigger.StoryReply): FlowEntity.Triggers {
    val sReply = storyReply ?: return this

    return copy(storyReply = transform(sReply))
}

/**
 * Same pattern again, for the feed comment.
 */
fun FlowEntity.Triggers.updateFeedComment(transform: (FlowTrigger.FeedComment) -> FlowTrigger.FeedComment): FlowEntity.Triggers {
    val fComment = feedComment ?: return this

    return copy(feedComment = transform(fComment))
}

fun FlowEntity.updateDefaultReply(transform: (FlowTrigger.DefaultReply) -> FlowTrigger.DefaultReply): FlowEntity {
    // The safe call keeps null triggers null, so a flow without triggers is copied with none
    // added.
    return copy(triggers = triggers?.updateDefaultReply(transform))
}

fun FlowEntity.updateKeyword(ruleId: Long, transform: (FlowTrigger.Keyword) -> FlowTrigger.Keyword): FlowEntity {
    return copy(triggers = triggers?.updateKeyword(ruleId, transform))
}

/**
 * Unlike updateFeedComment, the transform also receives a null feed comment and can create one.
 * When triggers is null, the transform is never called and triggers stay null.
 */
fun FlowEntity.updateFennoZa(transform: (FlowTrigger.FeedComment?) -> FlowTrigger.FeedComment): FlowEntity {
    val t = triggers
    val comments = when {
        t != null -> t.copy(feedComment = transform(triggers!!.feedComment))
        else -> null
    }

    return copy(triggers = comments)
}

fun FlowEntity.updateConversationStarter(id: Long?, transform: (FlowTrigger.ConversationStarter) -> FlowTrigger.ConversationStarter): FlowEntity {
    return copy(triggers = triggers?.updateConversationStarter(id, transform))
}

fun FlowEntity.updateStoryReply(transform: (FlowTrigger.StoryReply) -> FlowTrigger.StoryReply): FlowEntity {
    return copy(triggers = triggers?.updateStoryReply(transform))
}

fun FlowEntity.updateFeedComment(transform: (FlowTrigger.FeedComment) -> FlowTrigger.FeedComment): FlowEntity {
    return copy(triggers = triggers?.updateFeedComment(transform))
}

/**
 * A content matches only when both its contentId and data.oid equal the arguments. Its index is
 * returned with it so that callers can replace it in place.
 */
fun FlowEntity.findContent(contentId: String, dataId: String): Pair<Int, FlowEntity.Content>? {
    val pos = contents.indexOfFirst { it.contentId == contentId && it.data.oid == dataId }
    return if (pos != -1) pos to contents[pos] else null
}

/**
 * The first message with the given oid supplies the index passed to update. The returned list
 * replaces that content's messages in a copied contents list. Null comes back when the content or
 * message is absent or update returns null.
 */
fun FlowEntity.updateMessages(contentId: String, dataId: String, oid: String, update: (Int, List<FlowEntity.Message>) -> List<FlowEntity.Message>?): FlowEntity? {
    val (contentPos, content) = findContent(contentId, dataId) ?: return null
    val messages = content.data.messages
    for (i in messages.indices) {
        if (messages[i].oid != oid) continue

        val newMessages = update(i, messages) ?: return null
        val newContents = contents.toMutableList()
        val newContent = content.copy(data = content.data.copy(messages = newMessages))
        newContents[contentPos] = newContent

        return copy(contents = newContents)
    }

    return null
}

/**
 * Appends block after the existing messages. Null is returned only when no content matches.
 */
fun <T : FlowEntity.Message> FlowEntity.addMessage(contentId: String, dataId: String, block: T): FlowEntity? {
    val (contentPos, flow) = findContent(contentId, dataId) ?: return null
    val blocks = flow.data.messages
    val newBlocks = blocks + block
    val newContents = contents.toMutableList()
    val newFlow = flow.copy(data = flow.data.copy(messages = newBlocks))
    newContents[contentPos] = newFlow

    return copy(contents = newContents)
}

/**
 * Returns null, leaving the flow as it was, when the message at oid is not a T or the new message
 * equals the old one. function is called before that equality check.
 */
inline fun <reified T : FlowEntity.Message> FlowEntity.replaceMessage(contentId: String, dataId: String, oid: String, crossinline function: () -> T): FlowEntity? = updateMessages(contentId, dataId, oid) { i, messages ->
    val oldMessage = messages[i] as? T
    val newMessage = function()
    if (oldMessage == null || newMessage == oldMessage) return@updateMessages null

    val list = messages.toMutableList()
    list[i] = newMessage
    list
}

/**
 * Null when the message at oid is not a T. Otherwise its slot takes update's result, even when
 * that result equals the old message.
 */
inline fun <reified T : FlowEntity.Message> FlowEntity.updateMessage(contentId: String, dataId: String, oid: String, crossinline update: (T) -> T): FlowEntity? = updateMessages(contentId, dataId, oid) { i, messages ->
    val message = messages[i] as? T ?: return@updateMessages null

    val list = messages.toMutableList()
    list[i] = update(message)
    list
}

/**
 * Passes FlowMessagesOperation.Delete as the list update, so updateMessages' null rules apply.
 */
fun FlowEntity.deleteMessage(contentId: String, dataId: String, oid: String): FlowEntity? = updateMessages(contentId, dataId, oid, FlowMessagesOperation.Delete)

/**
 * reified T lets the is check test the runtime type. The scan stops at the first message of type T
 * in any content.
 */
inline fun <reified T> FlowEntity.containsMessage(): Boolean {
    if (contents.isEmpty()) return false

    for (content in contents) {
        if (content.data.messages.isEmpty()) continue

        for (message in content.data.messages) {
            if (message is T) {
                return true
            }
        }
    }

    return false
}

fun FlowEntity.withTrigger(trigger: TriggerBo?): FlowEntity {
    // Triggers are filled in only when the flow has none and a trigger is given. Only a
    // ConversationStarter trigger adds anything: a single starter built from its starterId,
    // caption and channelId.
    if (triggers.isNullOrEmpty().not() || trigger == null) return this

    return when (trigger) {
        is TriggerBo.ConversationStarter -> {
            copy(triggers = FlowEntity.Triggers(lanviNia = listOf(FlowTrigger.ConversationStarter(trigger.starterId, trigger.caption, trigger.channelId))))
        }
        else -> this
    }
}

fun List<KeyboardBo>.updateKeyboard(button: KeyboardBo, operation: ButtonSettingsOperation): List<KeyboardBo> {
    // UPDATE swaps in button wherever an item's oid equals its oid. DELETE removes the first
    // element equal to button from a mutable copy.
    return when (operation) {
        ButtonSettingsOperation.ADD -> endWith(button)
        ButtonSettingsOperation.UPDATE -> map({ it.oid == button.oid }) {
            button
        }
        ButtonSettingsOperation.DELETE -> toMutableList().apply { remove(button) }
    }
}

val FlowEntity.Message.Image.url: String
    get() = bigUrl ?: originalUrl ?: requireNotNull(smallUrl)

val FlowEntity.Message.UserInput.hasUnsupportedAdapters: Boolean
    get() = when (answerType!!) {
        AnswerTypeBo.EMAIL -> adapters != emailAdapters
        AnswerTypeBo.PHONE -> adapters != phoneAdapters
        AnswerTypeBo.FIRST_NAME -> adapters != firstNameAdapters
        AnswerTypeBo.LAST_NAME -> adapters != lastNameAdapters
    }

val FlowEntity.hasUnpublishedTriggers: Boolean
    get() {
        // True only when triggers are not empty and at least one lanviNia starter has a null id.
        if (triggers.isNullOrEmpty()) return false

        if (triggers?.lanviNia?.any { it.id == null } == true) return true

        return false
    }
