/*
 * Builds message-tag list items through three factory lambdas, each taking an enabled flag and
 * returning a fresh MessageTagItemVs. The two private text styles are shared by all three
 * factories, so titles and descriptions get the same colours whatever the tag. Each factory adds
 * its own fixed id, MessageTag payload, string resources and icon tint, which falls back to
 * neutral_300 when not enabled.
 */
package com.evrilin.ui.conversation.contenttype.tags.vs

import com.evrilin.R
import com.evrilin.common.presentation.vs.ColorStateValue
import com.evrilin.common.presentation.vs.TextStyle
import com.evrilin.common.presentation.vs.toImageValue
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.domain.entity.MessageTag

/**
 * Entries are listed enabled first; the empty state array requires no state and so matches
 * anything. It is kept last as the fallback, giving neutral_300 to titles that are not enabled.
 */
private val titleStyle = TextStyle(
    colorState = ColorStateValue.StatesToColors(
        (intArrayOf(android.R.attr.state_enabled) to R.color.neutral_500),
        (intArrayOf() to R.color.neutral_300),
    )
)

/**
 * Uses the same state layout as the title style, but enabled descriptions take the lighter
 * neutral_400 instead of neutral_500.
 */
private val descriptionStyle = TextStyle(
    colorState = ColorStateValue.StatesToColors(
        (intArrayOf(android.R.attr.state_enabled) to R.color.neutral_400),
        (intArrayOf() to R.color.neutral_300),
    )
)

/**
 * Each call builds a new item and passes the flag straight into enabled, so
 * POST_PURCHASE_UPDATE_ITEM(false) still has id "post_purchase_update" and only the enabled field
 * changes. The icon tint follows the same enabled-first, empty-state fallback layout as the text
 * styles.
 */
val POST_PURCHASE_UPDATE_ITEM: (Boolean) -> MessageTagItemVs =
    { enabled: Boolean ->
        val tag = MessageTag.POST_PURCHASE_UPDATE
        MessageTagItemVs(
            id = "post_purchase_update",
            payload = tag,
            icon = R.drawable.ic_purchase.toImageValue(
                colorState = ColorStateValue.StatesToColors(
                    (intArrayOf(android.R.attr.state_enabled) to R.color.branded_green_300),
                    (intArrayOf() to R.color.neutral_300),
                )
            ),
            text = R.string.conversation_fb_message_tag_post_purchase_update_title.toTextValueResource(
                textStyle = titleStyle,
            ),
            description = R.string.conversation_fb_message_tag_post_purchase_update_description.toTextValueResource(
                textStyle = descriptionStyle,
            ),
            enabled = enabled
        )
    }

/**
 * Mirrors the purchase factory, with a purple enabled tint and the ACCOUNT_UPDATE tag.
 */
val ACCOUNT_UPDATE_ITEM: (Boolean) -> MessageTagItemVs =
    { enabled: Boolean ->
        val tag = MessageTag.ACCOUNT_UPDATE
        MessageTagItemVs(
            id = "account_update",
            payload = tag,
            icon = R.drawable.ic_double_chevron_up.toImageValue(
                colorState = ColorStateValue.StatesToColors(
                    (intArrayOf(android.R.attr.state_enabled) to R.color.branded_purple_300),
                    (intArrayOf() to R.color.neutral_300),
                )
            ),
            text = R.string.conversation_fb_message_tag_account_update_title.toTextValueResource(
                textStyle = titleStyle,
            ),
            description = R.string.conversation_fb_message_tag_account_update_description.toTextValueResource(
                textStyle = descriptionStyle,
            ),
            enabled = enabled
        )
    }

/**
 * Mirrors the purchase factory, with a blue enabled tint and the CONFIRMED_EVENT_UPDATE tag.
 */
val CONFIRMED_EVENT_UPDATE_ITEM: (Boolean) -> MessageTagItemVs =
    { enabled: Boolean ->
        val tag = MessageTag.CONFIRMED_EVENT_UPDATE
        MessageTagItemVs(
            id = "confirmed_event_update",
            payload = tag,
            icon = R.drawable.ic_checked_circle.toImageValue(
                colorState = ColorStateValue.StatesToColors(
                    (intArrayOf(android.R.attr.state_enabled) to R.color.branded_blue_300),
                    (intArrayOf() to R.color.neutral_300),
                )
            ),
            text = R.string.conversation_fb_message_tag_confirmed_event_update_title.toTextValueResource(
                textStyle = titleStyle,
            ),
            description = R.string.conversation_fb_message_tag_confirmed_event_update_description.toTextValueResource(
                textStyle = descriptionStyle,
            ),
            enabled = enabled
        )
    }
