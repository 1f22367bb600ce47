/*
 * Turns a FlowEntity automation into the view states of the automation host screen, along with the
 * menus and the success state around it. toVs first checks for unpublished changes, and otherwise
 * toItemsVs builds the screen in a fixed order: a starting-step section from the triggers, then
 * one card section per content holding its messages and optional block buttons, then the
 * open-in-flow-builder item. Each trigger kind and each message kind has its own mapper. Items
 * inside a section sit in a NestedCardGroup whose outer CardGroup is that section's card, so they
 * all share one outer group. Message blocks build their context menu on demand through
 * blockContextMenuItems, using a set of allowed operations that a feed-comment trigger narrows to
 * Delete. The delay menus, the new-delay choices and the image delete item carry the same
 * contentId, dataId and channelId as the blocks they act on.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.R
import com.evrilin.common.presentation.placeholder.PlaceholderItemVs
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.arrow.ArrowDecoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.base.randomId
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.blockbutton.BlockButtonVs
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.component.text.TextVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.item.text.TextItemVs
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValuePlural
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import app.automation.support.ReplyFrequency as DefaultReplyTypeBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.domain.entity.automation.PendingStatus
import com.evrilin.domain.entity.automation.isNullOrEmpty
import com.evrilin.domain.entity.toChannelNameValue
import com.evrilin.domain.entity.toSmallIconValue
import com.evrilin.kotlin.ex.endWith
import com.evrilin.kotlin.ex.safeSubList
import com.evrilin.kotlin.ex.throwStateEx
import com.evrilin.ui.automations.base.domain.AutomationEmptyVsReasons
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.common.domain.channelId
import com.evrilin.ui.automations.host.base.domain.DelayOperation
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import com.evrilin.ui.automations.host.base.domain.FlowBlockContextOperation
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockInfo
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockType
import com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.base.domain.FlowValidator
import com.evrilin.ui.automations.host.base.domain.ImageOperation
import com.evrilin.ui.automations.host.base.presentation.adapter.flowbuilder.AutomationOpenInFlowBuilderItemVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.buttons.AutomationBlockButtonsVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationPendingImageBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text.AutomationTextBlockVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.header.AutomationStepHeaderVs
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.hint.AutomationStepHintVs
import com.evrilin.ui.automations.host.base.presentation.vs.AutomationHostVs
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import java.util.EnumSet

/**
 * Error-state content shown in place of the flow when it has unpublished changes. It carries the
 * UnpublishedChanges reason as its payload and offers a primary and a secondary blue button, both
 * stretched to full width by Constraints.FILL.
 */
val UNPUBLISHED_CHANGES_VS = EmptyVs2(
    payload = AutomationEmptyVsReasons.UnpublishedChanges,
    icon = DesignR.drawable.img_unpublished_changes.toImageValue(),
    title = R.string.edit_flow_unpublished_changes_title.toTextValueResource(),
    subtitle = R.string.edit_flow_unpublished_changes_subtitle.toTextValueResource(),
    button = TextButtonVs(
        value = R.string.edit_flow_unpublished_changes_button_action.toTextValueResource(),
        variant = VariantDefaults.Primary.blue,
    ),
    buttonHorizontalConstraints = Constraints.FILL,
    secondButton = TextButtonVs(
        value = R.string.edit_flow_unpublished_changes_second_button_action.toTextValueResource(),
        variant = VariantDefaults.Secondary.blue,
    ),
    secondButtonHorizontalConstraints = Constraints.FILL,
)

val MENU_LINE_DECORATION = LineDecoration()
/**
 * Delay choices in seconds, matching the plural seconds label they are shown with. The list order
 * is the menu order, and in toMenuItems the last entry (30) is the one that gets a line decoration
 * before the appended delete row.
 */
val MENU_DELAY_TIMES = listOf<Long>(
    2L,
    3L,
    5L,
    10L,
    15L,
    20L,
    30L,
)

/**
 * Default label style for context menu entries. The Delete entry copies it and swaps only the
 * color to red.
 */
private val contextMenuItemTextStyle = TextStyle(
    appearance = DesignR.style.TextAppearance_EvriLinTheme_Body2,
    color = DesignR.color.neutral_500.toColorValueResource(),
)
/**
 * Thin line given to MoveToTop, MoveUp and MoveDown. The thick line below goes to MoveToBottom and
 * Duplicate, the last entry of each group, and Delete gets no decoration.
 */
private val ContextMenuThinLineDecoration = LineDecoration(DesignR.color.neutral_200, 1)
private val ContextMenuThickLineDecoration = LineDecoration(DesignR.color.neutral_100, 6)

/**
 * Fixed id for the long-tap onboarding placeholder. Most other items here get generated or
 * data-derived ids, but this one stays the same on every rebuild.
 */
const val PLACEHOLDER_CONTEXT_MENU_ONBOARD_ID = "PLACEHOLDER_CONTEXT_MENU_ONBOARD_ID"

/**
 * Builds a block's context menu from six candidate entries in a fixed order: MoveToTop, MoveUp,
 * MoveDown, MoveToBottom, Duplicate, Delete. An entry appears only if its operation is in
 * availableOperations, and by default all operations are allowed.
 */
internal fun blockContextMenuItems(
    contentId: String,
    dataId: String,
    messageId: String,
    availableOperations: Set<FlowMessagesOperation> = EnumSet.allOf(FlowMessagesOperation::class.java),
): List<ContextMenuItemVs> {
    // A slot yields null when its operation is missing, and filterNotNull then drops it, so the
    // remaining entries keep their relative order. For the feed-comment set {Delete} the result is
    // the single red Delete entry; for an empty set it is an empty list.
    return listOf(
        availableOperations.takeIfContains(FlowMessagesOperation.MoveToTop) {
            // randomId gives every entry a new id on each call, so two builds of the same menu
            // never share ids. The payload pairs the block's three ids with the chosen operation,
            // so a selection can be traced back to both the block and the action.
            ContextMenuItemVs(
                id = randomId(),
                decoration = ContextMenuThinLineDecoration,
                payload = FlowBlockContextOperation(contentId, dataId, messageId, op = it),
                text = R.string.automation_message_context_item_move_to_top.toTextValueResource(style = contextMenuItemTextStyle),
                icon = DesignR.drawable.ic_double_chevrot_collapse.toImageValue(DesignR.color.neutral_400)
            )
        },

        availableOperations.takeIfContains(FlowMessagesOperation.MoveUp) {
            ContextMenuItemVs(
                id = randomId(),
                decoration = ContextMenuThinLineDecoration,
                payload = FlowBlockContextOperation(contentId, dataId, messageId, op = it),
                text = R.string.automation_message_context_item_move_up.toTextValueResource(style = contextMenuItemTextStyle),
                icon = DesignR.drawable.ic_chevron_up.toImageValue(DesignR.color.neutral_400)
            )
        },

        availableOperations.takeIfContains(FlowMessagesOperation.MoveDown) {
            ContextMenuItemVs(
                id = randomId(),
                decoration = ContextMenuThinLineDecoration,
                payload = FlowBlockContextOperation(contentId, dataId, messageId, op = it),
                text = R.string.automation_message_context_item_move_down.toTextValueResource(style = contextMenuItemTextStyle),
                icon = DesignR.drawable.ic_chevron_down.toImageValue(DesignR.color.neutral_400)
            )
        },

        availableOperations.takeIfContains(FlowMessagesOperation.MoveToBottom) {
            ContextMenuItemVs(
                id = randomId(),
                decoration = ContextMenuThickLineDecoration,
                payload = FlowBlockContextOperation(contentId, dataId, messageId, op = it),
                text = R.string.automation_message_context_item_move_to_bottom.toTextValueResource(style = contextMenuItemTextStyle),
                icon = DesignR.drawable.ic_double_chevrot_expand.toImageValue(DesignR.color.neutral_400)
            )
        },

        availableOperations.takeIfContains(FlowMessagesOperation.Duplicate) {
            ContextMenuItemVs(
                id = randomId(),
                decoration = ContextMenuThickLineDecoration,
                payload = FlowBlockContextOperation(contentId, dataId, messageId, op = it),
                text = R.string.automation_message_context_item_duplicate.toTextValueResource(style = contextMenuItemTextStyle),
                icon = DesignR.drawable.ic_copy.toImageValue(DesignR.color.neutral_400)
            )
        },

        availableOperations.takeIfContains(FlowMessagesOperation.Delete) {
            // Delete is shown in red through both the copied text style and the icon tint. Being
            // last, it carries no line decoration.
            ContextMenuItemVs(
                id = randomId(),
                payload = FlowBlockContextOperation(contentId, dataId, messageId, op = it),
                text = R.string.automation_message_context_item_delete.toTextValueResource(
                    style = contextMenuItemTextStyle.copy(color = DesignR.color.branded_red_300.toColorValueResource())
                ),
                icon = DesignR.drawable.ic_delete.toImageValue(DesignR.color.branded_red_300.toColorValueResource()),
            )
        }
    ).filterNotNull()
}

/**
 * Entry point for the host screen content. It picks between the unpublished-changes error and the
 * item list.
 */
internal fun FlowEntity.toVs(
    error: FlowValidator.ValidationResult.Fail? = null,
    highlightError: Boolean = false,
    shouldShowContextMenuOnboard: Boolean = false,
    blockButtons: List<FlowMessageBlockType>?
): ContentVs2<AutomationHostVs> {
    return when {
        // Unpublished changes take precedence. In that case the whole screen is the error state,
        // and error, highlightError, the onboarding flag and blockButtons are all ignored.
        hasUnpublishedChanges -> ContentVs2.Error(UNPUBLISHED_CHANGES_VS)
        else -> toItemsVs(
            error,
            highlightError,
            shouldShowContextMenuOnboard,
            blockButtons
        )
    }
}

/**
 * Builds the Data state holding every row of the flow. error and highlightError are passed down to
 * the delay blocks for the delay-is-last check, and the onboarding flag and block buttons apply to
 * each content section.
 */
internal fun FlowEntity.toItemsVs(
    error: FlowValidator.ValidationResult.Fail? = null,
    highlightError: Boolean,
    shouldShowContextMenuOnboard: Boolean = false,
    blockButtons: List<FlowMessageBlockType>?,
): ContentVs2<AutomationHostVs> {
    // Flows triggered by feed comments only allow deleting their messages
    val availableActionsForContentMessages = when {
        // This restricted set reaches the text, image and user input blocks of every content.
        // Pending images build their own set and do not use it.
        triggers?.feedComment != null -> setOf(FlowMessagesOperation.Delete)
        else -> FlowMessagesOperation.values().toSet()
    }

    // Screen order: the trigger section first, then each content's section in list order, then the
    // flow-builder entry that closes the list.
    val items = mutableListOf<ItemVs>()
        .apply {
            addAll(triggersToItemsVs(triggers))
            // The label selects the FlowEntity receiver's channelId, because inside apply the
            // plain receiver is the mutable list.
            addAll(contents.toItemsVs(
                channelId = this@toItemsVs.channelId,
                error = error,
                hasErrorWithHighlight = highlightError,
                shouldShowContextMenuOnboard = shouldShowContextMenuOnboard,
                blockButtons = blockButtons,
                availableOperations = availableActionsForContentMessages
            ))
            // This entry is added even when there are no triggers and no contents, so the list is
            // never empty.
            add(AutomationOpenInFlowBuilderItemVs)
        }
    return ContentVs2.Data(
        value = AutomationHostVs.Items(
            items = items
        )
    )
}

/**
 * Builds the success state from the flow name, passed as plain chars, and an optional type line
 * derived from the screen params.
 */
internal fun FlowEntity.toSuccessVs(args: AutomationHostParams): ContentVs2<AutomationHostVs> {
    return ContentVs2.Data(
        value = AutomationHostVs.Success(
            type = args.toSuccessType(),
            flowName = name.toTextValueChars()
        )
    )
}

/**
 * Returns the Instagram comments title only for a Trigger param whose trigger is FennoZa on the
 * Instagram channel. Every other combination, including FennoZa on a different channel, gives
 * null.
 */
internal fun AutomationHostParams.toSuccessType(): TextValue? {
    return when {
        this is AutomationHostParams.Trigger
            && trigger is TriggerBo.FennoZa
            && trigger.channelId == ChannelId.Instagram ->
            R.string.automation_host_success_title_trigger_instagram_comments.toTextValueResource()
        else -> null
    }
}

/**
 * Builds the edit menu for an existing delay: one row per MENU_DELAY_TIMES entry with an Edit
 * payload for that time, followed by a red Delete row added with endWith. Every row carries the
 * delay's oid so the change applies to this delay.
 */
internal fun FlowEntity.Message.Delay.toMenuItems(
    contentId: String,
    dataId: String,
    channelId: ChannelId
): List<TextWithIconItemVs> {
    // Row ids are the time values as text. Only index 6, the last of the seven times, gets a
    // LineDecoration, which sets the final time row apart from the Delete row that follows.
    return MENU_DELAY_TIMES.mapIndexed { index, time ->
        TextWithIconItemVs(
            id = time.toString(),
            payload = DelayOperation.Edit(
                contentId = contentId,
                dataId = dataId,
                channelId = channelId,
                id = this.oid,
                time = time
            ),
            decoration = LineDecoration().takeIf { index == MENU_DELAY_TIMES.size - 1 },
            text = R.plurals.seconds.toTextValuePlural(
                quantity = time.toInt(),
                style = null,
                formatArgs = *arrayOf(time.toString().toTextValueChars())
            ),
            icon = if (this.time == time) {
                // The tick marks the option equal to the delay's current time. A current time
                // missing from the list, such as 7, leaves every row unticked.
                DesignR.drawable.ic_tick.toImageValue(DesignR.color.branded_blue_300)
            } else {
                ImageValue.NoImage
            },
        )
    }.endWith(
        item = TextWithIconItemVs(
            id = randomId(),
            payload = DelayOperation.Delete(
                contentId = contentId,
                dataId = dataId,
                channelId = channelId,
                id = this.oid,
            ),
            text = R.string.automation_host_delay_delete.toTextValueResource(),
            textColor = DesignR.color.branded_red_300,
            icon = DesignR.drawable.ic_delete.toImageValue(DesignR.color.branded_red_300.toColorValueResource()),
        )
    )
}

/**
 * Builds the choices for adding a delay. Unlike toMenuItems, the payload is Create with no delay
 * id, no row is ticked and there is no Delete row.
 */
internal fun getNewDelayItems(
    contentId: String,
    dataId: String,
    channelId: ChannelId
): List<TextWithIconItemVs> {
    // Ids reuse the time value, so the seven entries get ids "2" through "30", the same ids
    // toMenuItems gives its time rows.
    return MENU_DELAY_TIMES.map {
        TextWithIconItemVs(
            id = it.toString(),
            payload = DelayOperation.Create(
                contentId = contentId,
                dataId = dataId,
                channelId = channelId,
                time = it,
            ),
            text = R.plurals.seconds.toTextValuePlural(
                quantity = it.toInt(),
                style = null,
                formatArgs = *arrayOf(it.toString().toTextValueChars())
            ),
            icon = ImageValue.NoImage,
        )
    }
}

/**
 * Single red delete entry for an image block. The whole block context is wrapped in
 * ImageOperation.Delete, so the handler receives every id of the node.
 */
internal fun FlowBlockContext.toDeleteNodeItemVs(): TextWithIconItemVs {
    return TextWithIconItemVs(
        payload = ImageOperation.Delete(
            blockContext = this
        ),
        decoration = SpaceDecoration(8),
        text = R.string.automation_host_image_menu_delete.toTextValueResource(),
        textColor = DesignR.color.branded_red_300,
        icon = DesignR.drawable.ic_delete.toImageValue(DesignR.color.branded_red_300.toColorValueResource()),
    )
}

/**
 * Builds the starting-step section: a header, one row per trigger, and a closing hint, all nested
 * in one card with the fixed id "starting_step".
 */
private fun triggersToItemsVs(triggers: FlowEntity.Triggers?): List<ItemVs> {
    // When isNullOrEmpty judges the triggers null or empty, no starting-step section is built at
    // all, and the list begins with the first content's section.
    if (triggers.isNullOrEmpty()) return emptyList()
    // Outer card shared by the header, every trigger row and the hint. Its end margin is 0, while
    // each trigger row adds its own child card with its own margins.
    val groupCard = CardGroup(
        id = "starting_step",
        color = DesignR.color.neutral.toColorValueResource(),
        marginEnd = 0,
    )
    return buildList {
        add(
            AutomationStepHeaderVs(
                id = "starting_step",
                group = NestedCardGroup("starting_step", groupCard),
                icon = DesignR.drawable.ic_start_flow.toImageValue(),
                title = R.string.automation_host_starting_step_title.toTextValueResource(),
            )
        )
        // Triggers keep the order that invoke returns. Only index 0 is flagged as first, which
        // gives that row's child card a 16 start margin instead of 8.
        triggers!!.invoke().forEachIndexed { index, trigger ->
            add(trigger.toItemVs(groupCard, index == 0))
        }
        // The hint closes the section. It has no payload and is the only item in this section with
        // a decoration, the ArrowDecoration.
        add(
            AutomationStepHintVs(
                id = "starting_step_hint",
                payload = null,
                decoration = ArrowDecoration,
                group = NestedCardGroup(id = "starting_step", groupCard),
                text = R.string.automation_host_starting_step_hint.toTextValueResource(),
            )
        )
    }
}

/**
 * Flattens the sections of all contents in order. An empty list returns emptyList right away,
 * which is the same result flatMap would give.
 */
private fun List<FlowEntity.Content>.toItemsVs(
    channelId: ChannelId,
    error: FlowValidator.ValidationResult.Fail?,
    hasErrorWithHighlight: Boolean,
    shouldShowContextMenuOnboard: Boolean,
    blockButtons: List<FlowMessageBlockType>?,
    availableOperations: Set<FlowMessagesOperation>,
): List<ItemVs> {
    if (this.isEmpty()) return emptyList()
    return flatMap {
        it.toItemsVs(
            channelId, error, hasErrorWithHighlight, shouldShowContextMenuOnboard, blockButtons,
            availableOperations
        )
    }
}

/**
 * Dispatches to the mapper for each trigger kind. The when is used as a value with no else branch,
 * so it must cover every kind, and adding a kind forces a new branch here.
 */
private fun FlowTrigger.toItemVs(groupCard: CardGroup, isFirst: Boolean): ItemVs {
    return when (this) {
        is FlowTrigger.DefaultReply -> toItemVs(groupCard, isFirst)
        is FlowTrigger.Keyword -> toItemVs(groupCard, isFirst)
        is FlowTrigger.ConversationStarter -> toItemVs(groupCard, isFirst)
        is FlowTrigger.StoryReply -> toItemVs(groupCard, isFirst)
        is FlowTrigger.FeedComment -> toItemVs(groupCard, isFirst)
    }
}

/**
 * Row for the default reply trigger. The fixed "default_reply" id means a single such row per
 * list, and the switch state mirrors isEnabled.
 */
private fun FlowTrigger.DefaultReply.toItemVs(
    groupCard: CardGroup,
    isFirst: Boolean
): ListItemVs {
    // Per-row card inside the section card, with a start margin of 16 for the first row and 8 for
    // the rest, and 8 at the end. The other trigger mappers repeat this same pattern.
    val groupChild = CardGroup(
        id = "default_reply",
        color = DesignR.color.neutral_100.toColorValueResource(),
        marginStart = if (isFirst) 16 else 8,
        marginEnd = 8,
    )
    return ListItemVs(
        id = "default_reply",
        group = NestedCardGroup("default_reply", listOf(groupCard, groupChild)),
        payload = this,
        leftState = IconVs(value = toTriggerIconVs(this.channelId)),
        title = R.string.automation_host_default_reply.toTextValueResource(),
        subtitle = toSubtitleVs(),
        rightState = EvroLin(payload = this, isChecked = this.isEnabled),
    )
}

/**
 * Builds the subtitle from the repeat type, followed by the included sources when source settings
 * exist.
 */
private fun FlowTrigger.DefaultReply.toSubtitleVs(): TextValue {
    // There is one branch per repeat type, so the type part is always set.
    val typeText = when (type) {
        DefaultReplyTypeBo.EVERY_TIME -> R.string.default_reply_settings_repeat_every_time.toTextValueResource()
        DefaultReplyTypeBo.ONCE_PER_24H -> R.string.default_reply_settings_repeat_once_per_24h.toTextValueResource()
    }

    val sources = this.sources
    // Without source settings the subtitle is just the repeat type. With them, for example story
    // only on ONCE_PER_24H, it reads as the once-per-24h text, then ", ", then the
    // stories-included text.
    if (sources != null) {
        // When both story and direct are on, the all-messages-included text is used.
        val sourcesText = if (sources.story && sources.direct) {
            R.string.automation_host_default_reply_all_messages_included.toTextValueResource()
        } else if (sources.story) {
            R.string.automation_host_default_reply_stories_included.toTextValueResource()
        } else {
            // Reached for direct only and also for neither source; both cases show the
            // skip-story-replies text.
            R.string.default_reply_settings_skip_story_replies_title.toTextValueResource()
        }

        return typeText + ", ".toTextValueChars() + sourcesText
    } else {
        return typeText
    }
}

/**
 * Row for a keyword trigger. The title names the channel, and the subtitle summarizes the first
 * keyword rule.
 */
private fun FlowTrigger.Keyword.toItemVs(
    groupCard: CardGroup,
    isFirst: Boolean
): ListItemVs {
    // ruleId as text serves as both the row id and the child card id.
    val id = ruleId.toString()
    val groupChild = CardGroup(
        id = id,
        color = DesignR.color.neutral_100.toColorValueResource(),
        marginStart = if (isFirst) 16 else 8,
        marginEnd = 8,
    )
    // Only the first rule is summarized. first() throws when keywordRules is empty, so a keyword
    // trigger must hold at least one rule.
    val rule = keywordRules.first()
    // The subtitle fills in the condition text and the rule's keywords joined with ", ". For
    // example, ["hi", "price"] becomes "hi, price".
    return ListItemVs(
        id = id,
        group = NestedCardGroup(id, listOf(groupCard, groupChild)),
        payload = this,
        leftState = IconVs(value = toTriggerIconVs(this.channelId)),
        title = R.string.automation_host_send_keyword.toTextValueResource(channelId.toChannelNameValue()),
        subtitle = R.string.automation_host_send_keyword_instagram_message
            .toTextValueResource(
                rule.condition.toVs(),
                rule.keywords.joinToString(", ")
            ),
        rightState = EvroLin(payload = this, isChecked = this.isEnabled()),
    )
}

/**
 * Row for a conversation starter. The subtitle is its caption as plain chars, and rightState is
 * null, so this row has no enable switch.
 */
private fun FlowTrigger.ConversationStarter.toItemVs(
    groupCard: CardGroup,
    isFirst: Boolean
): ListItemVs {
    val groupChild = CardGroup(
        id = "conversation_starter",
        color = DesignR.color.neutral_100.toColorValueResource(),
        marginStart = if (isFirst) 16 else 8,
        marginEnd = 8,
    )
    return ListItemVs(
        id = "conversation_starter",
        group = NestedCardGroup("conversation_starter", listOf(groupCard, groupChild)),
        payload = this,
        leftState = IconVs(value = toTriggerIconVs(this.channelId)),
        title = R.string.automation_host_conversation_starter.toTextValueResource(),
        subtitle = caption.toTextValueChars(),
        rightState = null,
    )
}

/**
 * Row for a story reply trigger. Its subtitle combines the covered stories with the reply
 * condition.
 */
private fun FlowTrigger.StoryReply.toItemVs(
    groupCard: CardGroup,
    isFirst: Boolean
): ListItemVs {
    // The local id shadows the trigger's own id. Its initializer still reads the property, because
    // the local does not exist until this line completes.
    val id = id.toString()
    val groupChild = CardGroup(
        id = id,
        color = DesignR.color.neutral_100.toColorValueResource(),
        marginStart = if (isFirst) 16 else 8,
        marginEnd = 8,
    )
    return ListItemVs(
        id = id,
        group = NestedCardGroup(id, listOf(groupCard, groupChild)),
        payload = this,
        leftState = IconVs(value = toTriggerIconVs(this.channelId)),
        title = R.string.automations_ig_story_reply_card_title.toTextValueResource(),
        subtitle = condition.toVs(coveredArea, keywords),
        rightState = EvroLin(payload = this, isChecked = this.isEnabled()),
    )
}

/**
 * Produces the text "story part, condition part" for a story reply trigger.
 */
private fun StoryReplyConditionBo.toVs(
    coveredArea: FlowTrigger.StoryReply.CoveredArea,
    keywords: List<String>
): TextValue {
    // Builds the condition text for every condition except ANY by inserting the condition word and
    // the comma-joined keywords into the story-reply message.
    fun otherThanAny(
        keywords: List<String>,
        condition: TextValue
    ): TextValue = R.string.automation_host_story_reply_message.toTextValueResource(
        condition,
        keywords.joinToString(", ")
    )

    // ANY uses its own text and ignores the keywords entirely. The other four conditions all go
    // through otherThanAny.
    val condition = when (this) {
        StoryReplyConditionBo.ANY ->
            R.string.automation_host_story_reply_any_message.toTextValueResource()

        StoryReplyConditionBo.EQUALS ->
            otherThanAny(keywords, R.string.keyword_condition_equals.toTextValueResource())

        StoryReplyConditionBo.CONTAINS ->
            otherThanAny(keywords, R.string.keyword_condition_contains.toTextValueResource())

        StoryReplyConditionBo.WORD_MATCH ->
            otherThanAny(keywords, R.string.keyword_condition_word_match.toTextValueResource())

        StoryReplyConditionBo.STARTS ->
            otherThanAny(keywords, R.string.keyword_condition_starts.toTextValueResource())
    }
    // Each covered area maps to its own story text.
    val story = when (coveredArea) {
        FlowTrigger.StoryReply.CoveredArea.ALL_STORIES ->
            R.string.automation_host_story_reply_any_story.toTextValueResource()

        FlowTrigger.StoryReply.CoveredArea.SPECIFIC_STORY ->
            R.string.automation_host_story_reply_specific_story.toTextValueResource()
    }

    // The story part comes first. For example, SPECIFIC_STORY with CONTAINS and ["a", "b"] gives
    // the specific-story text, then ", ", then the message built from the contains text and "a,
    // b".
    return story + TextValue.Chars(", ") + condition
}

/**
 * Row for a feed comment trigger. It is the only trigger row that allows a two-line subtitle.
 */
private fun FlowTrigger.FeedComment.toItemVs(
    groupCard: CardGroup,
    isFirst: Boolean,
): ListItemVs {
    val id = id.toString()
    val groupChild = CardGroup(
        id = id,
        color = DesignR.color.neutral_100.toColorValueResource(),
        marginStart = if (isFirst) 16 else 8,
        marginEnd = 8,
    )
    return ListItemVs(
        id = id,
        group = NestedCardGroup(id, listOf(groupCard, groupChild)),
        payload = this,
        leftState = IconVs(value = toTriggerIconVs(this.channelId)),
        title = R.string.automation_host_ig_feed_comments_title.toTextValueResource(),
        subtitle = toDescription(),
        rightState = EvroLin(payload = this, isChecked = this.isEnabled()),
        subtitleMaxLines = 2
    )
}

/**
 * Describes which words and which posts the comment trigger covers.
 */
private fun FlowTrigger.FeedComment.toDescription(): TextValue {
    // With no keywords, the any-word text is used.
    val includedKeywordsText = when {
        includedKeywords.isEmpty() -> R.string.instagram_comments_trigger_summary_any_word.toTextValueResource()
        // One or two keywords are quoted and joined directly, so ["sale", "promo"] becomes
        // "\"sale\", \"promo\"". With more, for example ["a", "b", "c", "d"], the first two are
        // quoted and the remaining count "2" goes into the more-words text.
        includedKeywords.size <= 2 -> includedKeywords
            .joinToString(", ", transform = { "\"$it\"" })
            .toTextValueChars()
        else -> R.string.instagram_comments_trigger_summary_specific_words_more
            .toTextValueResource(
                includedKeywords.safeSubList(0, 2).joinToString(", ", transform = { "\"$it\"" }),
                (includedKeywords.size - 2).toString()
            )
    }

    // Each covered area selects its own pattern resource, and the when covers all three areas.
    val pattern = when (coveredArea) {
        FlowTrigger.FeedComment.CoveredArea.ALL_POSTS -> R.string.instagram_comments_trigger_summary_all_posts_pattern
        FlowTrigger.FeedComment.CoveredArea.NEXT_POST -> R.string.instagram_comments_trigger_summary_next_post_pattern
        FlowTrigger.FeedComment.CoveredArea.SPECIFIC_POST -> R.string.instagram_comments_trigger_summary_specific_post_pattern
    }

    // The keyword text fills the chosen pattern's format argument.
    return pattern.toTextValueResource(includedKeywordsText)
}

/**
 * Builds one content's section: a header with the channel icon, then the message items, then a
 * hint. All of them are nested in a card keyed by contentId.
 */
private fun FlowEntity.Content.toItemsVs(
    channelId: ChannelId,
    error: FlowValidator.ValidationResult.Fail?,
    hasErrorWithHighlight: Boolean,
    shouldShowContextMenuOnboard: Boolean,
    blockButtons: List<FlowMessageBlockType>?,
    availableOperations: Set<FlowMessagesOperation>,
): List<ItemVs> {
    return buildList {
        // Section card keyed by contentId with a start margin of 0. The header, messages and hint
        // all use it as their outer group.
        val groupCard = CardGroup(
            id = contentId,
            color = DesignR.color.neutral.toColorValueResource(),
            marginStart = 0,
        )
        // The header carries the Content itself as its payload.
        add(
            AutomationStepHeaderVs(
                id = contentId,
                payload = this@toItemsVs,
                group = NestedCardGroup(contentId, groupCard),
                icon = channelId.toSmallIconValue(),
                title = R.string.automation_host_send_message_step_title.toTextValueResource()
            )
        )

        addAll(
            contentMessagesToItemsVs(
                groupCard,
                error,
                hasErrorWithHighlight,
                shouldShowContextMenuOnboard,
                blockButtons,
                availableOperations
            )
        )

        // The hint id appends "_hint" to contentId, so it stays distinct from the header's id.
        add(
            AutomationStepHintVs(
                id = "${contentId}_hint",
                payload = null,
                group = NestedCardGroup(contentId, groupCard),
                text = R.string.automation_host_send_message_step_hint.toTextValueResource()
            )
        )
    }
}

/**
 * Lists a content's message items, optionally preceded by the onboarding card and optionally
 * followed by the block buttons row. Every item is nested inside the given section card.
 */
internal fun FlowEntity.Content.contentMessagesToItemsVs(
    group: CardGroup,
    error: FlowValidator.ValidationResult.Fail?,
    highlightError: Boolean,
    shouldShowContextMenuOnboard: Boolean,
    blockButtons: List<FlowMessageBlockType>?,
    availableOperations: Set<FlowMessagesOperation>
): List<ItemVs> {
    return buildList {
        // The data oid names the messages group and also prefixes the block buttons id.
        val messagesGroupId = data.oid

        // With no messages, only a plus placeholder is shown, and the onboarding card is never
        // added in that case.
        if (data.messages.isEmpty()) {
            add(
                PlaceholderItemVs(
                    group = NestedCardGroup(messagesGroupId, listOf(group)),
                    icon = DesignR.drawable.ic_plus.toImageValue(DesignR.color.neutral_300),
                    title = R.string.automation_message_placeholder_title.toTextValueResource(),
                )
            )
        } else {
            // The onboarding card comes before the first message and uses the fixed id, so it can
            // be found among the items.
            if (shouldShowContextMenuOnboard) {
                // Transparent child card with a start margin of 8 and no end margin.
                val groupCardContextMenuOnboard = CardGroup(
                    id = messagesGroupId,
                    color = ColorValue.NoColor,
                    marginStart = 8,
                    marginEnd = 0,
                )
                add(
                    PlaceholderItemVs(
                        id = PLACEHOLDER_CONTEXT_MENU_ONBOARD_ID,
                        group = NestedCardGroup(messagesGroupId, listOf(group, groupCardContextMenuOnboard)),
                        icon = DesignR.drawable.ic_tap.toImageValue(DesignR.color.neutral_300),
                        title = R.string.automations_onboard_context_menu_long_tap.toTextValueResource(),
                        primaryButton = R.string.btn_got_it.toTextValueResource(),
                    )
                )
            }

            // isFirst is true only for index 0 when no onboarding card is shown. With the card
            // shown, every message gets the 8 start margin. isLast marks the last index for the
            // image bottom spacing.
            data.messages.forEachIndexed { index, message ->
                addAll(
                    message.toItemsVs(
                        contentId,
                        data.oid,
                        message.oid,
                        channelId,
                        group,
                        isFirst = index == 0 && !shouldShowContextMenuOnboard,
                        isLast = index == data.messages.lastIndex,
                        error,
                        highlightError,
                        availableOperations,
                    )
                )
            }
        }

        // A non-null list always adds the row, even when it is empty, in which case the row has no
        // buttons. A null list adds no row.
        if (blockButtons != null) {
            add(
                AutomationBlockButtonsVs(
                    id = "${messagesGroupId}_block_buttons",
                    group = NestedCardGroup(
                        messagesGroupId,
                        listOf(
                            group,
                            CardGroup(
                                id = messagesGroupId,
                                color = ColorValue.NoColor,
                                marginTop = 0,
                                marginBottom = 0,
                                marginStart = 0,
                                marginEnd = 0,
                            )
                        )
                    ),
                    states = blockButtons.map {
                        // channelId comes from the Content receiver, named explicitly because
                        // inside buildList the plain receiver is the list.
                        it.toBlockButtonVs(contentId, data.oid, this@contentMessagesToItemsVs.channelId)
                    }
                )
            )
        }
    }
}


/**
 * Dispatches to the mapper for each message kind, passing only the flags each one uses. Unknown
 * messages produce no items.
 */
private fun FlowEntity.Message.toItemsVs(
    contentId: String,
    dataId: String,
    messageId: String,
    channelId: ChannelId,
    groupCard: CardGroup,
    isFirst: Boolean,
    isLast: Boolean,
    error: FlowValidator.ValidationResult.Fail?,
    hasErrorWithHighlight: Boolean,
    availableOperations: Set<FlowMessagesOperation>,
): List<ItemVs> {
    return when (this) {
        is FlowEntity.Message.Text -> toItemsVs(contentId, dataId, messageId, groupCard, channelId, isFirst, availableOperations)

        is FlowEntity.Message.Delay -> {
            // The validation error reaches a delay only if it is a DelayIsLast failure naming this
            // delay's oid. Any other failure becomes null here.
            val errorDelay = (error as? FlowValidator.ValidationResult.Fail.DelayIsLast)
                ?.takeIf { it.delayId == oid }

            toItemsVs(contentId, dataId, channelId, groupCard, isFirst, errorDelay, hasErrorWithHighlight)
        }

        is FlowEntity.Message.Image -> toItemsVs(contentId, dataId, channelId, groupCard, isLast, availableOperations)
        is FlowEntity.Message.PendingImage -> toItemsVs(contentId, dataId, channelId, groupCard, isLast)
        is FlowEntity.Message.UserInput -> toItemsVs(contentId, dataId, channelId, groupCard, isFirst, isLast, availableOperations)
        is FlowEntity.Message.Unknown -> emptyList()
    }
}

/**
 * Text block whose payload carries the whole text and keyboard, along with the ids needed to edit
 * it. The context menu is built only when its lambda is invoked.
 */
private fun FlowEntity.Message.Text.toItemsVs(
    contentId: String,
    dataId: String,
    messageId: String,
    groupCard: CardGroup,
    channelId: ChannelId,
    isFirst: Boolean,
    availableOperations: Set<FlowMessagesOperation>,
): List<ItemVs> {
    // The shown text falls back to a placeholder when text is null or empty, while isError also
    // flags blank text, so "  " is shown as it is but marked as an error. Each keyboard button
    // receives its index and the keyboard size.
    return listOf(
        AutomationTextBlockVs(
            id = oid,
            payload = FlowTextBlockBo(
                contentId = contentId,
                dataId = dataId,
                oid = messageId,
                value = text,
                keyboard = keyboard,
                channelId = channelId,
            ),
            group = NestedCardGroup(
                id = oid,
                listOf(
                    groupCard,
                    CardGroup(
                        id = oid,
                        color = ColorValue.NoColor,
                        marginStart = if (isFirst) 16 else 8,
                        marginEnd = 8,
                    )
                )
            ),
            text = text.takeIf { !it.isNullOrEmpty() }?.toTextValueChars()
                ?: R.string.automation_host_text_message_placeholder.toTextValueResource(),
            isError = text.isNullOrBlank(),
            buttons = keyboard.mapIndexed { index, button ->
                button.toButtonVs(index, keyboard.size, oid, contentId, dataId, channelId)
            },
            contextMenuItems = { blockContextMenuItems(contentId, dataId, messageId, availableOperations) },
        )
    )
}

/**
 * Delay block shown as a purple row with the time on the right. It may be followed by a caption
 * for the delay-is-last error. No context menu items are given to it here.
 */
private fun FlowEntity.Message.Delay.toItemsVs(
    contentId: String,
    dataId: String,
    channelId: ChannelId,
    groupCard: CardGroup,
    isFirst: Boolean,
    error: FlowValidator.ValidationResult.Fail?,
    hasErrorWithHighlight: Boolean = false
): List<ItemVs> {
    // The red border needs both an error for this delay and highlighting. An error without
    // highlighting keeps the border unset and only shows a grey caption.
    return buildList {
        add(
            ListItemVs(
                id = oid,
                group = NestedCardGroup(
                    id = oid,
                    listOf(
                        groupCard,
                        CardGroup(
                            id = oid,
                            color = DesignR.color.branded_purple_100.toColorValueResource(),
                            marginStart = if (isFirst) 16 else 8,

                            borderColor = DesignR.color.branded_red_300
                                .takeIf { (error != null).and(hasErrorWithHighlight) }
                                ?.toColorValueResource()
                        )
                    )
                ),
                payload = FlowDelayMessagePayload(contentId, dataId, channelId, delay = this@toItemsVs),
                leftState = IconVs(value = DesignR.drawable.ic_time.toImageValue(DesignR.color.branded_purple_300.toColorValueResource())),
                title = R.string.automation_host_delay_title.toTextValueResource(),
                rightState = TextVs(
                    value = R.plurals.seconds.toTextValuePlural(
                        quantity = time.toInt(),
                        style = TextStyle(
                            appearance = DesignR.style.TextAppearance_EvriLinTheme_Body2,
                            color = DesignR.color.neutral_400.toColorValueResource()
                        ),
                        formatArgs = *arrayOf(time.toString().toTextValueChars())
                    )
                ),
            )
        )

        // The caption is added for any DelayIsLast error that reaches this point. The caller has
        // already checked that it belongs to this delay.
        if (error is FlowValidator.ValidationResult.Fail.DelayIsLast) {
            add(
                TextItemVs(
                    id = "error $oid",
                    group = NestedCardGroup("error $oid", groupCard),
                    decoration = SpaceDecoration(0, 24, 32, 32),
                    text = R.string.automation_host_delay_last_error
                        .toTextValueResource(
                            style = TextStyle(
                                appearance = DesignR.style.TextAppearance_EvriLinTheme_Caption,
                                color = if (hasErrorWithHighlight) {
                                    // Red when highlighted, grey otherwise, so the same caption
                                    // can stay quiet until highlighting is requested.
                                    DesignR.color.branded_red_300.toColorValueResource()
                                } else {
                                    DesignR.color.neutral_400.toColorValueResource()
                                }
                            )
                        )
                )
            )
        }
    }
}

/**
 * Image block showing the loaded url and size. Its menu uses the caller's allowed operations.
 */
private fun FlowEntity.Message.Image.toItemsVs(
    contentId: String,
    dataId: String,
    channelId: ChannelId,
    groupCard: CardGroup,
    isLast: Boolean,
    availableOperations: Set<FlowMessagesOperation>,
): List<ItemVs> {
    // Bottom spacing of 8 appears only on the last message. The group has no per-item child card,
    // so isFirst plays no part for images.
    return listOf(
        AutomationImageBlockVs(
            id = oid,
            payload = AutomationImageBlockPayloadAction(FlowBlockContext(oid, contentId, dataId, channelId)),
            decoration = SpaceDecoration(bottomDp = 8).takeIf { isLast },
            group = NestedCardGroup(id = oid, groupCard),
            content = AutomationImageBlockVs.Content.Data(url, imageSize),
            contextMenuItems = { blockContextMenuItems(contentId, dataId, messageId = oid, availableOperations = availableOperations) },
        )
    )
}

/**
 * Image that has not finished processing. Its content reflects the pending status, and its payload
 * also carries the local uri.
 */
private fun FlowEntity.Message.PendingImage.toItemsVs(
    contentId: String,
    dataId: String,
    channelId: ChannelId,
    groupCard: CardGroup,
    isLast: Boolean
): List<ItemVs> {
    // Pending images allow every operation except Duplicate, whatever set the other blocks use. On
    // a feed-comment flow, for example, their menu still offers the moves and Delete.
    val availableOperations = FlowMessagesOperation.values().toMutableSet().apply {
        remove(FlowMessagesOperation.Duplicate)
    }

    return listOf(
        AutomationImageBlockVs(
            id = oid,
            payload = AutomationPendingImageBlockPayloadAction(FlowBlockContext(oid, contentId, dataId, channelId), uri),
            decoration = SpaceDecoration(bottomDp = 8).takeIf { isLast },
            group = NestedCardGroup(id = oid, groupCard),
            content = when (status) {
                // Loading and any Error status each map to their own content state. The error's
                // details are not used here.
                PendingStatus.Loading -> AutomationImageBlockVs.Content.Loading
                is PendingStatus.Error -> AutomationImageBlockVs.Content.Error
            },
            contextMenuItems = { blockContextMenuItems(contentId, dataId, messageId = oid, availableOperations = availableOperations) },
        )
    )
}

private fun FlowEntity.Message.UserInput.toItemsVs(
    contentId: String,
    dataId: String,
    channelId: ChannelId,
    groupCard: CardGroup,
    isFirst: Boolean,
    isLast: Boolean,
    availableOperations: Set<FlowMessagesOperation>,
): List<ItemVs> {
    // The reply preview uses fixed strings and a purple chat icon for every user input block.
    val reply = AutomationUserInputBlockVs.ReplyVs(
        title = R.string.automation_host_user_input_node_title.toTextValueResource(),
        subtitle = R.string.automation_host_user_input_node_subtitle.toTextValueResource(),
        icon = IconVs(value = DesignR.drawable.ic_live_chat.toImageValue(DesignR.color.branded_purple_300)),
    )

    // The payload carries the message itself along with its block context. The prompt text is the
    // message content as plain chars.
    return listOf(
        AutomationUserInputBlockVs(
            id = oid,
            payload = AutomationUserInputBlockPayloadAction(FlowBlockContext(oid, contentId, dataId, channelId), this@toItemsVs),
            group = NestedCardGroup(
                id = oid,
                listOf(
                    groupCard,
                    CardGroup(
                        id = oid,
                        color = ColorValue.NoColor,
                        marginStart = if (isFirst) 16 else 8,
                        marginEnd = 8,
                    )
                )
            ),
            text = content.toTextValueChars(),
            replyVs = reply,
            contextMenuItems = { blockContextMenuItems(contentId, dataId, messageId = oid, availableOperations = availableOperations) },
        )
    )
}

/**
 * Button for adding a block of one type. The payload names the target content, data and channel
 * along with the type.
 */
private fun FlowMessageBlockType.toBlockButtonVs(
    contentId: String,
    dataId: String,
    channelId: ChannelId
) = BlockButtonVs(
    payload = FlowMessageBlockInfo(
        contentId = contentId,
        dataId = dataId,
        channelId = channelId,
        type = this
    ),
    icon = toIcon(),
    text = toText()
)

/**
 * Maps the four keyword conditions to their labels. The story reply texts reuse the same
 * resources.
 */
private fun KeywordConditionBo.toVs(): TextValue {
    return when (this) {
        KeywordConditionBo.EQUALS -> R.string.keyword_condition_equals
        KeywordConditionBo.CONTAINS -> R.string.keyword_condition_contains
        KeywordConditionBo.WORD_MATCH -> R.string.keyword_condition_word_match
        KeywordConditionBo.STARTS -> R.string.keyword_condition_starts
    }.toTextValueResource()
}

/**
 * Turns a keyboard button into its view state.
 */
private fun KeyboardBo.toButtonVs(
    index: Int,
    size: Int,
    oid: String,
    contentId: String,
    dataId: String,
    channelId: ChannelId
): AutomationBlockButtonVs {
    // The payload carries the button's index and the keyboard size together with the block ids.
    // The right icon comes from the keyboard type, and only Url has a mapped icon.
    return AutomationBlockButtonVs(
        payload = AutomationBlockButtonPayloadAction(oid, contentId, dataId, this, index, size, channelId),
        text = this.caption.toTextValueChars(),
        rightIcon = type.toIconVs().value,
    )
}

/**
 * Trigger rows use the channel's small icon with no tint.
 */
private fun toTriggerIconVs(channelId: ChannelId): ImageValue.Resource = channelId.toSmallIconValue(ColorValue.NoColor)

/**
 * Block button icons are all tinted blue, with one drawable per block type.
 */
private fun FlowMessageBlockType.toIcon() = when (this) {
    FlowMessageBlockType.TEXT -> DesignR.drawable.ic_builder_text
    FlowMessageBlockType.IMAGE -> DesignR.drawable.ic_image
    FlowMessageBlockType.USER_INPUT -> DesignR.drawable.ic_builder_input
    FlowMessageBlockType.DELAY -> DesignR.drawable.ic_time
}.toImageValue(DesignR.color.branded_blue_300)

/**
 * One label per block type, and the when covers all four types.
 */
private fun FlowMessageBlockType.toText() = when (this) {
    FlowMessageBlockType.TEXT -> R.string.automation_message_type_text
    FlowMessageBlockType.IMAGE -> R.string.automation_message_type_image
    FlowMessageBlockType.USER_INPUT -> R.string.automation_message_type_user_input
    FlowMessageBlockType.DELAY -> R.string.automation_message_type_delay
}.toTextValueResource()

/**
 * Only Url keyboard types map to the link icon. Any other type is handed to throwStateEx.
 */
private fun KeyboardTypeBo.toIconVs(): IconVs {
    return when (this) {
        is KeyboardTypeBo.Url -> IconVs(value = DesignR.drawable.ic_link.toImageValue(DesignR.color.branded_blue_300))
        else -> throwStateEx()
    }
}

/**
 * Runs block with the item only when the set contains it, and otherwise returns null. Being
 * inline, block can use the caller's locals without allocating a lambda.
 */
private inline fun <T, R> Set<T>.takeIfContains(item: T, block: (itm: T) -> R): R? {
    if (contains(item)) return block(item)
    return null
}

/** Joins the parts into one text value (the design's CombinedTextValue), as the subtitles above build them. */
private operator fun TextValue.plus(other: TextValue): TextValue = TextValue.CombinedTextValue(this, other)
