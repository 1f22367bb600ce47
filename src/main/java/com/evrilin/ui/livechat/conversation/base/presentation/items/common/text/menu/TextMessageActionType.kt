/*
 * Defines each text-message menu action as a title, an icon and a handler that routes to one
 * TextMessageMenuCallbacks method, so the menu can dispatch any action the same way.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.evrilin.R

/**
 * Every handler gets both text and messageId but uses only what its callback needs: Copy and
 * CreateSnippet ignore the id, and Share ignores the text.
 */
enum class TextMessageActionType(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val onAction: (
        callbacks: TextMessageMenuCallbacks,
        text: String,
        messageId: Long,
    ) -> Unit,
) {
    Copy(
        R.string.menu_title_copy,
        com.evrilin.design.R.drawable.ic_copy,
        { callbacks, text, _ -> callbacks.onCopyTextClick(text) },
    ),
    CreateSnippet(
        R.string.menu_title_create_snippet,
        com.evrilin.design.R.drawable.ic_edit,
        { callbacks, text, _ -> callbacks.onCreateCannedResponseClick(text) },
    ),
    Share(
        R.string.menu_title_share_link_to_message,
        com.evrilin.design.R.drawable.ic_share,
        { callbacks, _, messageId -> callbacks.onShareMessageClick(messageId) },
    ),
}
