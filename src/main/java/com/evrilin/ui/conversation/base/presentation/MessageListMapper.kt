/*
 * Turns suggestion entities into chip view states for the conversation input, then builds the
 * final chip row. Snippets and flows are split by payload type and each group is capped, with a
 * "more" or "create" action chip added at the end. An optional Ask AI chip goes first and a
 * separator goes between the two groups. Flow chips and flow actions take their colors from the
 * channel, while snippet chips use fixed colors. A small mapper also sums up scheduled messages.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.Suggest
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.suggest.domain.SuggestPayload
import com.evrilin.ui.suggest.presentation.SuggestSeparatorVs
import com.evrilin.ui.suggest.presentation.SuggestVs

/**
 * Most chips one group may show, counting its action chip, so an overflowing group keeps one fewer
 * real suggestion.
 */
private const val MAX_SUGGEST_LIST_COUNT = 7

/**
 * One shared instance with a fixed id, so every list reuses the same Ask AI chip.
 */
private val ASK_AI_SUGGEST_VS = SuggestVs(
    id = "ask_ai",
    payload = SuggestPayload.AskAi,
    text = R.string.live_chat_suggest_ask_ai.toTextValueResource(
        style = TextStyle(
            color = DesignR.color.branded_purple_300.toColorValueResource(),
        )
    ),
    background = DesignR.color.branded_purple_100.toColorValueResource(),
    borderColor = DesignR.color.branded_purple_300.toColorValueResource(),
    icon = DesignR.drawable.ic_ai.toImageValue(DesignR.color.branded_purple_300.toColorValueResource()),
)

/**
 * A snippet goes to SnippetBo.toVs and ignores channelId. A flow uses its ns as the chip id, and
 * its colors follow the channel.
 */
fun Suggest.toVs(channelId: ChannelId): SuggestVs {
    return when (this) {
        is Suggest.Snippet -> value.toVs()
        is Suggest.Flow -> SuggestVs(
            id = value.ns,
            payload = SuggestPayload.Flow(value),
            text = value.name.toTextValueChars(),
            background = channelId.toChipBackground(),
            borderColor = channelId.toChipBorderColor(),
        )
    }
}

fun SnippetBo.toVs() = SuggestVs(
    id = this.id.toString(),
    payload = SuggestPayload.Snippet(this),
    text = title.toTextValueChars(),
    background = 2131100510.toColorValueResource(),
    borderColor = 2131100511.toColorValueResource(),
)

/**
 * Keeps only Snippet and Flow chips from the input, in their original order, and drops chips with
 * any other payload. Flows are left out entirely when canSendFlow is false. The result order is
 * Ask AI, then snippets, then a separator, then flows.
 */
fun List<SuggestVs>.sortWithActions(
    channelId: ChannelId,
    textIsNotEmpty: Boolean,
    canSendFlow: Boolean,
    canAskAi: Boolean,
): List<ItemVs> {
    val snippets = filterByPayloadInstance<SuggestPayload.Snippet>()
    val flows = if (canSendFlow) {
        filterByPayloadInstance<SuggestPayload.Flow>()
    } else {
        emptyList()
    }

    // The flow count passed here is taken after the canSendFlow filter, so the Create chip can
    // still appear when flows exist but may not be sent.
    val resultSnippets = snippets.addSuggestAction {
        createSuggestSnippetAction(
            snippetListSize = it,
            textIsNotEmpty = textIsNotEmpty,
            flowListSize = flows.size,
        )
    }

    val resultFlows = flows.addSuggestAction { createSuggestFlowAction(flowListSize = it, channelId = channelId) }

    return buildList<ItemVs> {
        if (textIsNotEmpty && canAskAi) {
            add(ASK_AI_SUGGEST_VS)
        }
        addAll(resultSnippets)
        // The separator is only added when both groups end up non-empty.
        if (resultSnippets.isNotEmpty() && resultFlows.isNotEmpty()) {
            add(SuggestSeparatorVs())
        }
        addAll(resultFlows)
    }
}

/**
 * No messages gives null, so no info is shown. One message gives its scheduled timestamp, and two
 * or more give only the count.
 */
fun List<ScheduledMessageBo>.toInfoVs(): ScheduledMessagesInfoVs? = when (size) {
    0 -> null
    1 -> ScheduledMessagesInfoVs.One(first().scheduledTs)
    else -> ScheduledMessagesInfoVs.Many(size)
}

/**
 * Returns at most one action chip. Overflow is checked first: with 9 snippets, "more snippets"
 * wins even if the text is not empty. Create is offered only when there is typed text and no
 * snippet or flow chips at all.
 */
private fun createSuggestSnippetAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_COUNT,
    snippetListSize: Int,
    textIsNotEmpty: Boolean,
    flowListSize: Int,
): SuggestVs? {
    return when {
        snippetListSize > maxSuggestCount -> SuggestVs(
            id = randomId(),
            payload = SuggestPayload.MoreSnippets,
            text = R.string.live_chat_suggest_more_snippets.toTextValueResource(
                style = TextStyle(
                    color = 2131099692.toColorValueResource()
                )
            ),
            background = 2131100510.toColorValueResource(),
            borderColor = 2131100511.toColorValueResource()
        )

        textIsNotEmpty && snippetListSize == 0 && flowListSize == 0 -> SuggestVs(
            id = randomId(),
            payload = SuggestPayload.Create,
            text = R.string.live_chat_suggest_create.toTextValueResource(
                style = TextStyle(
                    color = 2131099692.toColorValueResource()
                )
            ),
            background = 2131100510.toColorValueResource(),
            borderColor = 2131100511.toColorValueResource()
        )

        else -> null
    }
}

/**
 * Flows only ever get the "more flows" chip, and never a Create chip.
 */
private fun createSuggestFlowAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_COUNT,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs? {
    return when {
        flowListSize > maxSuggestCount -> SuggestVs(
            id = randomId(),
            payload = SuggestPayload.MoreFlows,
            text = R.string.live_chat_suggest_more_flows.toTextValueResource(
                style = TextStyle(
                    color = channelId.toChipTextColor()
                )
            ),
            background = channelId.toChipBackground(),
            borderColor = channelId.toChipBorderColor(),
        )

        else -> null
    }
}

/**
 * The reified type allows the is-check on the payload subtype at runtime.
 */
private inline fun <reified T : SuggestPayload> List<SuggestVs>.filterByPayloadInstance() =
    filter { it.payload is T }

// Trims an overflowing list to leave room for the action, then appends the action if one was created.
private fun List<SuggestVs>.addSuggestAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_COUNT,
    actionCreator: (Int) -> SuggestVs?,
): List<SuggestVs> {
    // The action is chosen from the untrimmed size, so the overflow check sees the real count.
    val action = actionCreator(size)
    return this
        .run {
            if (size > maxSuggestCount) {
                // Keeps maxSuggestCount - 1 items. For example, 10 snippets become 6, and adding
                // the "more" chip brings the total to 7.
                return@run subList(0, maxSuggestCount - 1)
            } else {
                return@run this
            }
        }
        .run {
            if (action != null) {
                // plus returns a new list, so the receiver list is not changed.
                return@run plus(action)
            } else {
                return@run this
            }
        }
}

/**
 * WhatsApp and SMS share the green palette. Any channel not listed falls back to blue.
 */
private fun ChannelId.toChipBackground() = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_100.toColorValueResource()
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_100.toColorValueResource()
    is ChannelId.Instagram -> DesignR.color.branded_purple_100.toColorValueResource()
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_100.toColorValueResource()
    else -> DesignR.color.branded_blue_100.toColorValueResource()
}

private fun ChannelId.toChipBorderColor() = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_200.toColorValueResource()
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_200.toColorValueResource()
    is ChannelId.Instagram -> DesignR.color.branded_purple_200.toColorValueResource()
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_200.toColorValueResource()
    else -> DesignR.color.branded_blue_200.toColorValueResource()
}

/**
 * Text color for flow action chips, matched to the same channel palette as the background and
 * border.
 */
private fun ChannelId.toChipTextColor() = when (this) {
    is ChannelId.Facebook -> 2131099693.toColorValueResource()
    is ChannelId.Whatsapp, is ChannelId.Sms -> 2131099699.toColorValueResource()
    is ChannelId.Instagram -> DesignR.color.branded_purple_400.toColorValueResource()
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_400.toColorValueResource()
    else -> DesignR.color.branded_blue_200.toColorValueResource()
}
