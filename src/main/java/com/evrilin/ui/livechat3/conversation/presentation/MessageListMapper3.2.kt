package com.evrilin.ui.livechat3.conversation.presentation

import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Suggest
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3.Item
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3.Separator
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * Maps a snippet or flow suggestion to a channel-tinted chip. A snippet's id or a flow's ns
 * becomes the item key.
 */
fun Suggest.toVs(channelId: ChannelId): SuggestVs3 {
    return when (this) {
        is Suggest.Snippet -> Item(
            value.id.toString(),
            value.title.toTextValueChars(),
            SuggestPayload.Snippet(value),
            2131100516,
            channelId.toChipBackgroundColor(),
            channelId.toChipBorderColor(),
            DesignR.drawable.ic_canned_response,
            channelId.toChipIconTintColor(),
        )

        is Suggest.Flow -> Item(
            value.ns,
            value.name.toTextValueChars(),
            SuggestPayload.Flow(value),
            2131100516,
            channelId.toChipBackgroundColor(),
            channelId.toChipBorderColor(),
            DesignR.drawable.ic_flow,
            channelId.toChipIconTintColor(),
        )
    }
}

/**
 * Orders chips as Ask AI, then snippets, a separator, then flows. Each group is cut to
 * MAX_SUGGEST_LIST_TO_SHOW and gets a trailing action chip when it qualifies.
 */
@CheckResult
fun List<SuggestVs3>.sortWithActions(
    channelId: ChannelId,
    textIsNotEmpty: Boolean,
    canSendFlow: Boolean,
    canAskAi: Boolean,
): List<SuggestVs3> {
    val snippets = filterByPayloadInstance<SuggestPayload.Snippet>()
    // When flows are not allowed, the flow count is zero, so the Create chip can still appear even
    // though flows matched.
    val flows = if (canSendFlow) filterByPayloadInstance<SuggestPayload.Flow>() else emptyList()

    val snippetsWithAction = snippets.addSuggestAction { snippetsSize ->
        createSuggestSnippetAction(
            snippetListSize = snippetsSize,
            textIsNotEmpty = textIsNotEmpty,
            flowListSize = flows.size,
            channelId = channelId,
        )
    }

    val flowsWithAction = flows.addSuggestAction { flowsSize ->
        createSuggestFlowAction(
            flowListSize = flowsSize,
            channelId = channelId,
        )
    }

    return buildList {
        // Ask AI is offered only once text has been typed, and always goes first.
        if (textIsNotEmpty && canAskAi) add(ASK_AI_SUGGEST_VS)
        addAll(snippetsWithAction)
        // The separator appears only between two non-empty groups, never leading or trailing.
        if (snippetsWithAction.isNotEmpty() && flowsWithAction.isNotEmpty()) add(Separator)
        addAll(flowsWithAction)
    }
}

@CheckResult
fun List<ScheduledMessageBo>.toInfoVs(): ScheduledMessagesInfoVs? {
    // With no scheduled messages there is no info (null). One message shows its time; several show
    // only their count.
    return when (size) {
        0 -> null
        1 -> ScheduledMessagesInfoVs.One(scheduledTs = this[0].scheduledTs)
        else -> ScheduledMessagesInfoVs.Many(messagesCount = size)
    }
}

@CheckResult
private fun createSuggestSnippetAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    snippetListSize: Int,
    textIsNotEmpty: Boolean,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs3? {
    // More wins when the list overflows. Create needs typed text with neither snippets nor flows,
    // so both chips never show together.
    return when {
        snippetListSize > maxSuggestCount -> {
            Item(
                randomId(),
                R.string.live_chat_suggest_more_canned_responses.toTextValueResource(),
                SuggestPayload.MoreSnippets,
                2131100516,
                channelId.toChipBackgroundColor(),
                channelId.toChipBorderColor(),
            )
        }

        textIsNotEmpty && snippetListSize == 0 && flowListSize == 0 -> {
            Item(
                randomId(),
                R.string.live_chat_suggest_create.toTextValueResource(),
                SuggestPayload.Create,
                2131099692,
                DesignR.color.app_secondary,
                DesignR.color.app_secondary_container
            )
        }

        else -> {
            null
        }
    }
}

@CheckResult
private fun createSuggestFlowAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs3? {
    return if (flowListSize > maxSuggestCount) {
        Item(
            randomId(),
            R.string.live_chat_suggest_more_flows.toTextValueResource(),
            SuggestPayload.MoreFlows,
            2131100516,
            channelId.toChipBackgroundColor(),
            channelId.toChipBorderColor(),
        )
    } else {
        null
    }
}

/** @param actionCreator take function to create suggest [Item] with 'More' or 'Create' actions */
@CheckResult
private fun List<SuggestVs3>.addSuggestAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    actionCreator: (listSize: Int) -> SuggestVs3?,
): List<SuggestVs3> {
    // The action is chosen from the size before truncation. For example, 9 snippets give the first
    // 6 plus a More chip, 7 items in all.
    val action = actionCreator(size)
    val newSuggestList = when {
        size > maxSuggestCount -> subList(fromIndex = 0, toIndex = maxSuggestCount)
        else -> this
    }
    return when {
        action != null -> newSuggestList + action
        else -> newSuggestList
    }
}

@ColorRes
private fun ChannelId.toChipBackgroundColor(): Int {
    // SMS shares WhatsApp's green, and channels not listed fall back to Facebook's blue.
    return when (this) {
        is ChannelId.Facebook -> DesignR.color.branded_blue_100
        is ChannelId.Whatsapp -> DesignR.color.branded_green_100
        is ChannelId.Instagram -> DesignR.color.branded_purple_100
        is ChannelId.Telegram -> DesignR.color.branded_light_blue_100
        is ChannelId.Sms -> DesignR.color.branded_green_100
        else -> DesignR.color.branded_blue_100
    }
}

@ColorRes
private fun ChannelId.toChipBorderColor(): Int {
    return when (this) {
        is ChannelId.Facebook -> DesignR.color.branded_blue_200
        is ChannelId.Whatsapp -> DesignR.color.branded_green_200
        is ChannelId.Instagram -> DesignR.color.branded_purple_200
        is ChannelId.Telegram -> DesignR.color.branded_light_blue_200
        is ChannelId.Sms -> DesignR.color.branded_green_200
        else -> DesignR.color.branded_blue_200
    }
}

@ColorRes
private fun ChannelId.toChipIconTintColor(): Int {
    return when (this) {
        is ChannelId.Facebook -> DesignR.color.branded_blue_300
        is ChannelId.Whatsapp -> DesignR.color.branded_green_300
        is ChannelId.Instagram -> DesignR.color.branded_purple_400
        is ChannelId.Telegram -> DesignR.color.branded_light_blue_400
        is ChannelId.Sms -> DesignR.color.branded_green_300
        else -> DesignR.color.branded_blue_200
    }
}

private const val MAX_SUGGEST_LIST_TO_SHOW = 6

/**
 * Keeps only Items whose payload is a T, so separators and other payload kinds in the receiver are
 * dropped.
 */
private inline fun <reified T : SuggestPayload> List<SuggestVs3>.filterByPayloadInstance(): List<SuggestVs3> {
    return filter { it is Item && it.payload is T }
}

/**
 * A single shared chip with a fixed id, purple for every channel.
 */
private val ASK_AI_SUGGEST_VS = Item(
    "ask_ai",
    (R.string.live_chat_suggest_ask_ai).toTextValueResource(),
    SuggestPayload.AskAi,
    DesignR.color.branded_purple_300,
    DesignR.color.branded_purple_100,
    DesignR.color.branded_purple_200,
    DesignR.drawable.ic_ai,
    DesignR.color.branded_purple_400
)
