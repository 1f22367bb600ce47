package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Suggest
import com.evrilin.ui.livechat.conversation.base.presentation.suggests.SuggestVs
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * Per-group cap for snippet chips and flow chips. Extra items are hidden behind one "more" chip
 * for that group.
 */
private const val MAX_SUGGEST_LIST_TO_SHOW = 6

/**
 * Prepended only when the input text is non-empty. It uses fixed purple colors instead of the
 * channel tint.
 */
private val ASK_AI_SUGGEST_VS = SuggestVs.Item(
    id = "ask_ai",
    text = R.string.live_chat_suggest_ask_ai.toTextValueResource(),
    payload = SuggestPayload.AskAi,
    textColor = DesignR.color.branded_purple_300,
    backgroundColor = DesignR.color.branded_purple_100,
    borderColor = DesignR.color.branded_purple_200,
    iconId = DesignR.drawable.ic_ai,
    iconTintColor = DesignR.color.branded_purple_400,
)

fun Suggest.toVs(channelId: ChannelId): SuggestVs = when (this) {
    is Suggest.Snippet -> SuggestVs.Item(
        id = value.id.toString(),
        text = value.title.toTextValueChars(),
        payload = SuggestPayload.Snippet(value),
        textColor = DesignR.color.neutral_500,
        backgroundColor = channelId.toChipBackgroundColor(),
        borderColor = channelId.toChipBorderColor(),
        iconId = DesignR.drawable.ic_canned_response,
        iconTintColor = channelId.toChipIconTintColor(),
    )

    is Suggest.Flow -> SuggestVs.Item(
        id = value.ns,
        text = value.name.toTextValueChars(),
        payload = SuggestPayload.Flow(value),
        textColor = DesignR.color.neutral_500,
        backgroundColor = channelId.toChipBackgroundColor(),
        borderColor = channelId.toChipBorderColor(),
        iconId = DesignR.drawable.ic_flow,
        iconTintColor = channelId.toChipIconTintColor(),
    )
}

/**
 * Output order is Ask AI, snippets, separator, flows. Input items whose payload is neither Snippet
 * nor Flow are dropped. Example with text typed, 8 snippets and 2 flows: AskAi, 6 snippets,
 * MoreSnippets, Separator, 2 flows, 11 items in all.
 */
fun List<SuggestVs>.sortWithActions(
    channelId: ChannelId,
    textIsNotEmpty: Boolean,
    canSendSnippet: Boolean,
    canSendFlow: Boolean,
): List<SuggestVs> {
    // A disallowed group is emptied here, so it can never get a "more" chip.
    val snippetList = if (canSendSnippet) filterByPayloadInstance<SuggestPayload.Snippet>() else emptyList()
    val flowList = if (canSendFlow) filterByPayloadInstance<SuggestPayload.Flow>() else emptyList()

    // With snippets disallowed, the size passed here is 0. This can still yield the Create chip
    // when text is typed and no flows are sendable.
    val filteredSnippetList = snippetList.addSuggestAction { snippetListSize ->
        createSuggestSnippetAction(
            textIsNotEmpty = textIsNotEmpty,
            snippetListSize = snippetListSize,
            flowListSize = flowList.size,
            channelId = channelId,
        )
    }

    val filteredFlowList = flowList.addSuggestAction { flowListSize ->
        createSuggestFlowAction(
            flowListSize = flowListSize,
            channelId = channelId,
        )
    }

    return buildList {
        if (textIsNotEmpty) {
            add(ASK_AI_SUGGEST_VS)
        }
        addAll(filteredSnippetList)
        // A separator appears only between two non-empty groups. A lone Create chip never gets
        // one, because it requires the flow list to be empty.
        if (filteredSnippetList.isNotEmpty() && filteredFlowList.isNotEmpty()) {
            add(SuggestVs.Separator)
        }
        addAll(filteredFlowList)
    }
}

private fun createSuggestSnippetAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    snippetListSize: Int,
    textIsNotEmpty: Boolean,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs? {
    return when {
        // This check comes first, so Create is never offered while snippets overflow.
        snippetListSize > maxSuggestCount -> {
            SuggestVs.Item(
                id = randomId(),
                payload = SuggestPayload.MoreSnippets,
                text = R.string.live_chat_suggest_more_canned_responses.toTextValueResource(),
                textColor = DesignR.color.neutral_500,
                backgroundColor = channelId.toChipBackgroundColor(),
                borderColor = channelId.toChipBorderColor(),
            )
        }

        // The flow count is taken after the permission filter, so disallowed flows count as zero.
        textIsNotEmpty && snippetListSize == 0 && flowListSize == 0 -> {
            SuggestVs.Item(
                id = randomId(),
                payload = SuggestPayload.Create,
                text = R.string.live_chat_suggest_create.toTextValueResource(),
                textColor = DesignR.color.branded_blue_300,
                backgroundColor = DesignR.color.neutral_100,
                borderColor = DesignR.color.neutral_200,
            )
        }

        else -> null
    }
}

private fun createSuggestFlowAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    flowListSize: Int,
    channelId: ChannelId,
): SuggestVs? {
    return if (flowListSize > maxSuggestCount) {
        SuggestVs.Item(
            id = randomId(),
            payload = SuggestPayload.MoreFlows,
            text = R.string.live_chat_suggest_more_flows.toTextValueResource(),
            textColor = DesignR.color.neutral_500,
            backgroundColor = channelId.toChipBackgroundColor(),
            borderColor = channelId.toChipBorderColor(),
        )
    } else {
        null
    }
}

private inline fun <reified T : SuggestPayload> List<SuggestVs>.filterByPayloadInstance(): List<SuggestVs> =
    filter { it is SuggestVs.Item && it.payload is T }

private fun List<SuggestVs>.addSuggestAction(
    maxSuggestCount: Int = MAX_SUGGEST_LIST_TO_SHOW,
    actionCreator: (listSize: Int) -> SuggestVs?,
): List<SuggestVs> {
    // The action is chosen from the full size before truncation. With 9 items, 6 are kept plus the
    // action. With exactly 6, all are kept and there is no "more" chip.
    val action = actionCreator(size)
    val newList = if (size > maxSuggestCount) subList(0, maxSuggestCount) else this
    return if (action != null) newList + action else newList
}

private fun ChannelId.toChipBackgroundColor(): Int = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_100
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_100
    is ChannelId.Instagram -> DesignR.color.branded_purple_100
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_100
    else -> DesignR.color.branded_blue_100
}

private fun ChannelId.toChipBorderColor(): Int = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_200
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_200
    is ChannelId.Instagram -> DesignR.color.branded_purple_200
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_200
    else -> DesignR.color.branded_blue_200
}

private fun ChannelId.toChipIconTintColor(): Int = when (this) {
    is ChannelId.Facebook -> DesignR.color.branded_blue_400
    is ChannelId.Whatsapp, is ChannelId.Sms -> DesignR.color.branded_green_400
    is ChannelId.Instagram -> DesignR.color.branded_purple_400
    is ChannelId.Telegram -> DesignR.color.branded_light_blue_400
    else -> DesignR.color.branded_blue_200
}
