/*
 * Builds the view states for the default reply settings screen from a DefaultReply trigger. Text
 * styles, spacings and card groups are defined once at top level and shared by every build.
 * toItemsVs lays them out as a description, then a repeat-frequency card holding two radio rows
 * between a header and a footer, and, only when asked, a skip-story-replies switch row with its
 * own footer. The view model calls it again after each change, so the list is always rebuilt from
 * the current trigger.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation

import com.evrilin.design.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.component.radiobutton.RadioButtonVs
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.item.text.TextItemVs
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.DefaultReplyTypeBo
import com.evrilin.ui.automations.common.domain.TriggerBo

val descriptionTextStyle =
    TextStyle(
        R.style.TextAppearance_EvriLinTheme_Caption,
        color = R.color.neutral_500.toColorValueResource()
    )
val headerTextStyle =
    TextStyle(
        R.style.TextAppearance_EvriLinTheme_Subtitle2,
        color = R.color.neutral_400.toColorValueResource()
    )
/**
 * Used for every section header: 16 above, 8 below, and 32 for each of the two side values.
 */
val headerDecoration =
    SpaceDecoration(
        spaceTopPx = 16,
        spaceBottomPx = 8,
        spaceHorizontalPx = 32,
        spaceStartPx = 32
    )
val footerTextStyle =
    TextStyle(
        R.style.TextAppearance_EvriLinTheme_Caption,
        color = R.color.neutral_400.toColorValueResource()
    )
/**
 * Footers mirror the header spacing: 8 above and 16 below, with the same side values.
 */
val footerDecoration =
    SpaceDecoration(
        spaceTopPx = 8,
        spaceBottomPx = 16,
        spaceHorizontalPx = 32,
        spaceStartPx = 32
    )
/**
 * repeatGroup and replyGroup share the same card colour and zero margins and differ only in their
 * id.
 */
val repeatGroup =
    NestedCardGroup(
        card = CardGroup(
            color = R.color.neutral_100.toColorValueResource(),
            marginTop = 0,
            marginBottom = 0,
        ),
        id = "repeatGroup"
    )
val replyGroup =
    NestedCardGroup(
        card = CardGroup(
            color = R.color.neutral_100.toColorValueResource(),
            marginTop = 0,
            marginBottom = 0,
        ),
        id = "replyGroup"
    )
/**
 * Only the EVERY_TIME row carries this divider; the ONCE_PER_24H row has no decoration.
 */
val groupLineDivider =
    LineDecoration(
        marginHorizontalPx = 32,
        marginStartPx = 16
    )

/**
 * Built once and reused in every list that toItemsVs returns.
 */
val screenDescriptionItem = TextItemVs(
    decoration = SpaceDecoration(
        spaceTopPx = 24,
        spaceBottomPx = 16,
        spaceHorizontalPx = 32,
        spaceStartPx = 32
    ),
    text = com.evrilin.R.string.default_reply_settings_description.toTextValueResource(style = descriptionTextStyle)
)

val repeatGroupHeader = TextItemVs(
    decoration = headerDecoration,
    text = com.evrilin.R.string.default_reply_settings_repeat_header.toTextValueResource(style = headerTextStyle)
)

val repeatGroupFooter = TextItemVs(
    decoration = footerDecoration,
    text = com.evrilin.R.string.default_reply_settings_repeat_footer.toTextValueResource(style = footerTextStyle)
)

val skipStoryRepliesFooter = TextItemVs(
    decoration = footerDecoration,
    text = com.evrilin.R.string.default_reply_settings_reply_footer.toTextValueResource(style = footerTextStyle)
)

/**
 * Marks the radio of the current frequency as checked by comparing enum names. For example, a
 * trigger whose type is named ONCE_PER_24H gives an unchecked EVERY_TIME radio and a checked
 * ONCE_PER_24H radio. Both option rows carry their DefaultReplyTypeBo as payload on the row and on
 * the radio, so a tap on either one reaches the same setting change.
 */
fun TriggerBo.DefaultReply.toItemsVs(
    showSkipStoryReplies: Boolean
): List<ItemVs> = listOfNotNull(
    screenDescriptionItem,
    repeatGroupHeader,
    ListItemVs(
        payload = DefaultReplyTypeBo.EVERY_TIME,
        decoration = groupLineDivider,
        group = repeatGroup,
        title = com.evrilin.R.string.default_reply_settings_repeat_every_time.toTextValueResource(),
        rightStates = listOf(RadioButtonVs(
            payload = DefaultReplyTypeBo.EVERY_TIME,
            isChecked = this.type.name == DefaultReplyTypeBo.EVERY_TIME.name
        ))
    ),
    ListItemVs(
        payload = DefaultReplyTypeBo.ONCE_PER_24H,
        group = repeatGroup,
        title = com.evrilin.R.string.default_reply_settings_repeat_once_per_24h.toTextValueResource(),
        rightStates = listOf(RadioButtonVs(
            payload = DefaultReplyTypeBo.ONCE_PER_24H,
            isChecked = this.type.name == DefaultReplyTypeBo.ONCE_PER_24H.name
        ))
    ),
    repeatGroupFooter,
    if (showSkipStoryReplies) {
        // No payload is set on this row, and the switch carries skipStoryReplies as its isChecked
        // value.
        ListItemVs(
            group = replyGroup,
            title = com.evrilin.R.string.default_reply_settings_skip_story_replies_title.toTextValueResource(),
            rightStates = listOf(
                EvroLin(isChecked = this.skipStoryReplies)
            )
        )
    } else {
        // listOfNotNull drops these nulls, so the list has 5 items when showSkipStoryReplies is
        // false and 7 when it is true.
        null
    },
    if (showSkipStoryReplies) {
        skipStoryRepliesFooter
    } else {
        null
    },
)

/**
 * The Px names used above, handed on by position (top, bottom, then the two side insets), as the
 * compiled copy of these items passes them: SpaceDecoration(16, 8, 32, 32).
 */
private fun SpaceDecoration(spaceTopPx: Int, spaceBottomPx: Int, spaceHorizontalPx: Int, spaceStartPx: Int) =
    SpaceDecoration(topDp = spaceTopPx, bottomDp = spaceBottomPx, startDp = spaceHorizontalPx, endDp = spaceStartPx)

/** Likewise LineDecoration(startMargin = 32, endMargin = 16) with the default colour and width. */
private fun LineDecoration(marginHorizontalPx: Int, marginStartPx: Int) =
    LineDecoration(startMarginDp = marginHorizontalPx, endMarginDp = marginStartPx)
