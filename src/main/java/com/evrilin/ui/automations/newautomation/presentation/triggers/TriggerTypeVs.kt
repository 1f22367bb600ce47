/*
 * Pairs each trigger kind with a title string resource and an icon drawable, which Triggers.kt
 * reads to draw each trigger card.
 */
package com.evrilin.ui.automations.newautomation.presentation.triggers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrilin.R

/**
 * Constant names are part of the carousel item keys built by getKey, so renaming a constant
 * changes those keys.
 */
enum class TriggerTypeVs(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
) {
    Comment(
        R.string.trigger_comment,
        com.evrilin.design.R.drawable.ic_campaign_ig_post
    ),
    StoryReply(
        R.string.trigger_story_reply,
        com.evrilin.design.R.drawable.ic_campaign_ig_story_replies
    ),
    DirectMessage(
        R.string.trigger_direct_message,
        com.evrilin.design.R.drawable.ic_campaign_ig_dms
    ),
    DefaultReply(
        R.string.trigger_default_reply,
        com.evrilin.design.R.drawable.ic_default_reply
    ),
    LanviNia(
        R.string.trigger_conversation_starters,
        com.evrilin.design.R.drawable.ic_welcome_message
    ),
}
