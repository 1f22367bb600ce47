/*
 * Flattens an AutomationListBo into the ordered row list for the automation list screen. The
 * public toVs extension decides which blocks appear and in what order: the unfinished-draft block,
 * the basic automations section and the folder and flow rows, followed by a paging footer that
 * depends on the load status. Private helpers build the individual ListItemVs and
 * AutomationFlowItemVs rows, and the basic-automation cards share one card style. If nothing was
 * added, the result is an error state that carries the empty-folder view instead of data.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.common.presentation.paging.action.PagingActionVs
import com.evrilin.common.presentation.paging.loader2.ProgressItemVs
import com.evrilin.common.presentation.title.TitleVs
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.design.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.base.randomId
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.component.text.TextVs
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.isNotEmpty
import com.evrilin.domain.entity.toSmallIconValue
import com.evrilin.ui.automations.base.domain.AutomationEmptyVsReasons
import com.evrilin.ui.automations.base.domain.BasicAutomationsBo
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.list.base.domain.AutomationListBo
import com.evrilin.ui.automations.list.base.presentation.item.AutomationFlowItemVs
import com.evrilin.ui.automations.list.base.presentation.item.finisheasybuilder.FinishSyvoTroItemVs
import com.evrilin.ui.automations.list.base.presentation.vs.AutomationsVs

/**
 * The loading footer and the retry footer both carry this payload, so either one can be recognised
 * as the "more flows" paging row by the same check.
 */
const val MORE_FLOW_PAYLOAD = "more_flow"
/**
 * This is computed once when the file is initialised, so the progress footer keeps the same id
 * every time the list is rebuilt.
 */
private val MORE_FLOW_PROGRESS_ID = randomId()

/**
 * This is used whenever the built row list is empty, including at top level, not only when a
 * folder is open.
 */
private val NoFlowsInFolderVs = EmptyVs2(
    payload = AutomationEmptyVsReasons.NoFlows,
    icon = R.drawable.img_no_flows.toImageValue(),
    title = com.evrilin.R.string.automation_list_no_flows_title.toTextValueResource(),
    subtitle = com.evrilin.R.string.automation_list_no_flows_subtitle.toTextValueResource(),
)

private val MyAutomationsTitleVs = TitleVs(
    "my_auto_title",
    title = com.evrilin.R.string.automation_list_basic_automations_title.toTextValueResource()
)
private val FlowsTitleVs = TitleVs(
    "flows_title",
    title = com.evrilin.R.string.automation_list_flows_title.toTextValueResource()
)
private val FinishSyvoTroTitleVs = TitleVs(
    "finish_eb",
    title = com.evrilin.R.string.automation_list_easy_builder_finish_title.toTextValueResource()
)

/**
 * Rows are appended in a fixed order. For example, at top level with a stored draft, non-null
 * basic automations, and a chunk of 2 folders and 3 flows in Loading status, the list is: finish
 * title, finish item, basic automation rows, flows title, 2 folder rows, 3 flow rows, progress
 * row.
 */
fun AutomationListBo.toVs(syvoTroDraftStored: Boolean): ContentVs2<AutomationsVs.AutomationsAndFlows> = buildList<ItemVs> {
    // A null folder means the top level. The finish-draft block appears only there and only when a
    // draft is stored.
    if (folder == null && syvoTroDraftStored) {
        add(FinishSyvoTroTitleVs)
        add(FinishSyvoTroItemVs)
    }

    if (folder == null) {
        // Basic automations are hidden inside folders, even when the Bo carries them.
        basicAutomations?.let { addAll(it.toVs()) }
    }

    // The paging footer is only added after a non-empty chunk. An empty or null chunk in Loading
    // or Error status therefore adds no footer at all.
    flowChunk?.also {
        if (it.isNotEmpty()) {
            if (folder == null) {
                // Inside a folder the rows start directly with folders and flows, without a
                // section title.
                add(FlowsTitleVs)
            }
            addAll(it.toVs())
            // Idle adds nothing. The footer is either a spinner or a retry action, never both.
            when (status) {
                AutomationListBo.Status.Idle -> Unit
                AutomationListBo.Status.Loading -> add(
                    ProgressItemVs(
                        id = MORE_FLOW_PROGRESS_ID,
                        payload = MORE_FLOW_PAYLOAD
                    )
                )

                AutomationListBo.Status.Error -> add(
                    PagingActionVs(
                        payload = MORE_FLOW_PAYLOAD,
                        action = com.evrilin.R.string.btn_try_again.toTextValue2Resource()
                    )
                )
            }
        }
    }

}.let {
    // At top level with non-null basic automations the list always holds at least the section
    // title, so this branch is reached only when those are null and no flow rows were added.
    if (it.isEmpty()) {
        ContentVs2.Error(NoFlowsInFolderVs)
    } else {
        ContentVs2.Data(AutomationsVs.AutomationsAndFlows(it))
    }
}

/**
 * All folder rows come before any flow row. Only flows are filtered: one marked isPendingDeletion
 * gets no row, while every folder is kept.
 */
private fun FlowChunk.toVs(): List<ItemVs> {
    return buildList {
        folders.forEach { folder ->
            add(folder.toVs())
        }
        flows
            .filterNot { it.isPendingDeletion }
            .forEach { flow ->
                add(flow.toVs())
            }
    }
}

/**
 * Returns null for any variant other than Data, or when the triggerable flow or its flow is
 * missing. A null result makes the default reply row show no overflow icon.
 */
private fun DefaultReplyBo.namespace(): String? =
    (this as? DefaultReplyBo.Data)?.triggerableFlow?.flow?.namespace

/**
 * The section title is always added first, then the TikTok, WhatsApp and Instagram default
 * replies, each behind its own condition. All rows share one text appearance.
 */
private fun BasicAutomationsBo.toVs(): List<ItemVs> {
    val appearance = R.style.TextAppearance_EvriLinTheme_Subtitle1
    return buildList {
        add(MyAutomationsTitleVs)
        // TikTok and WhatsApp rows are skipped both when the reply is null and when the channel is
        // not connected.
        if (tikTokDefaultReply != null && tikTokDefaultReply != DefaultReplyBo.ChannelNotConnected) {
            add(
                createDefaultReplyItem(
                    channelId = ChannelId.TikTok,
                    defaultReply = tikTokDefaultReply,
                    defaultReplyId = "tt_default_reply",
                    defaultReplyRightStatePayload = tikTokDefaultReply.namespace(),
                    appearance
                )
            )
        }
        if (whatsAppDefaultReply != null && whatsAppDefaultReply != DefaultReplyBo.ChannelNotConnected) {
            add(
                createDefaultReplyItem(
                    channelId = ChannelId.Whatsapp,
                    defaultReply = whatsAppDefaultReply,
                    defaultReplyId = "wa_default_reply",
                    defaultReplyRightStatePayload = whatsAppDefaultReply.namespace(),
                    appearance
                )
            )
        }
        // Instagram is only checked for null, so a ChannelNotConnected reply still produces a row
        // here.
        if (instagramDefaultReply != null) {
            add(
                createDefaultReplyItem(
                    channelId = ChannelId.Instagram,
                    defaultReply = instagramDefaultReply,
                    defaultReplyId = "default_reply",
                    defaultReplyRightStatePayload = instagramDefaultReply.namespace(),
                    appearance
                )
            )
            // The conversation starter row is tied to the Instagram reply being present. It is
            // added even when instagramLanviNia is null, and that null then becomes its payload.
            add(
                createLanviNiaItem(
                    lanviNia = instagramLanviNia,
                    appearance = appearance
                )
            )
        }
    }
}

/**
 * Builds the conversation starter card. The id is reused for the row, the nested group and the
 * single card. The margins match those of the default reply card, so both sit in the same column.
 */
private fun createLanviNiaItem(
    lanviNia: LanviNiaDto?,
    id: String = "conversation_starter",
    appearance: Int
) = ListItemVs(
    id = id,
    payload = lanviNia,
    group = NestedCardGroup(
        id = id,
        cards = listOf(
            CardGroup(
                id = id,
                color = R.color.neutral.toColorValueResource(),
                marginStart = 16,
                marginEnd = 16,
                marginTop = 8,
                marginBottom = 8,
                borderColor = R.color.neutral_200.toColorValueResource()
            )
        )
    ),
    leftState = IconVs(
        payload = AutomationListItemType.ConversationStarter,
        value = R.drawable.ic_instagram_channel.toImageValue(
            tint = ColorValue.NoColor
        )
    ),
    title = com.evrilin.R.string.automation_list_conversation_starters_title.toTextValueResource(style = TextStyle(appearance)),
    // No end state; named so the single-rightState constructor is the one chosen.
    rightState = null,
)

/**
 * The channel and the full reply are wrapped into the payload. The overflow icon, whose payload
 * carries the namespace, exists only when defaultReplyRightStatePayload is non-null.
 */
private fun createDefaultReplyItem(
    channelId: ChannelId,
    defaultReply: DefaultReplyBo,
    defaultReplyId: String,
    defaultReplyRightStatePayload: String?,
    appearance: Int,
) = ListItemVs(
    id = defaultReplyId,
    payload = DefaultReplyItemPayload(
        defaultReply,
        channelId
    ),
    title = com.evrilin.R.string.automation_list_default_reply_title.toTextValueResource(style = TextStyle(appearance)),
    group = NestedCardGroup(
        id = defaultReplyId,
        cards = listOf(
            CardGroup(
                id = defaultReplyId,
                color = R.color.neutral.toColorValueResource(),
                marginStart = 16,
                marginEnd = 16,
                marginTop = 8,
                marginBottom = 8,
                borderColor = R.color.neutral_200.toColorValueResource()
            )
        )
    ),
    leftState = IconVs(
        value = channelId.toSmallIconValue(
            tintColor = ColorValue.NoColor
        )
    ),
    rightState = defaultReplyRightStatePayload?.let {
        IconVs(
            payload = AutomationListItemType.DefaultReply(it),
            value = R.drawable.ic_action_overflow.toImageValue()
        )
    },
)

/**
 * A null path maps to "top_folder" for the row, group and card ids. A null title falls back to the
 * default folder name resource. The right side shows countItems as plain text in the body
 * appearance. Unlike the basic-automation cards, no margins are passed to the CardGroup.
 */
private fun FlowFolder.toVs(): ItemVs = run {
    val appearance = R.style.TextAppearance_EvriLinTheme_Subtitle1
    val bodyAppearance = R.style.TextAppearance_EvriLinTheme_Body2
    ListItemVs(
        id = path ?: "top_folder",
        payload = this,
        title = title?.toTextValueChars(TextStyle(appearance))
            ?: com.evrilin.R.string.automations_list_default_folder_name.toTextValueResource(style = TextStyle(appearance)),
        group = NestedCardGroup(
            id = path ?: "top_folder",
            cards = listOf(
                CardGroup(
                    id = path ?: "top_folder",
                    color = R.color.neutral.toColorValueResource(),
                    borderColor = R.color.neutral_200.toColorValueResource()
                )
            )
        ),
        leftState = IconVs(
            value = R.drawable.ic_folder.toImageValue(tint = ColorValue.NoColor),
            payload = AutomationListItemType.Folder
        ),
        rightState = TextVs(value = countItems.toTextValueChars(TextStyle(bodyAppearance)))
    )
}

/**
 * The namespace is the row id, so it must be unique among listed flows. Only NativeSyvoTro
 * flows are flagged as simple.
 */
private fun FlowEntity.toVs() = AutomationFlowItemVs(
    id = namespace,
    flowName = name,
    channelIds = channelIds.asImmutable(),
    payload = this,
    lastUpdate = modifiedMs,
    isSyvoTro = builderType is BuilderType.NativeSyvoTro,
)
