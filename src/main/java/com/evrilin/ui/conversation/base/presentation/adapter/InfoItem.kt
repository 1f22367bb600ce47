/*
 * Models an info row in a conversation list: a main text, an optional description that is either
 * plain text or a link, and one of two colour styles.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import androidx.annotation.ColorRes
import com.evrilin.design.R

/**
 * The id defaults to a fixed string, so any two items built with the default share it.
 */
data class InfoItem(
    override val id: String = "InfoItem",
    val text: String,
    val description: TextType? = null,
    val style: Style
) : MessageItem {

    sealed class TextType {
        data class SimpleText(val text: String): TextType()
        data class Link(
            val link: String,
            @ColorRes val linkColor: Int,
            val click: ((link: String) -> Unit)?
        ) : TextType()
    }

    sealed class Style(
        @ColorRes val textColor: Int,
        @ColorRes val bgColor: Int
    ) {
        object Info: Style(textColor = R.color.branded_yellow_400, bgColor = R.color.branded_pink_200)
        object Error: Style(textColor = R.color.white, bgColor = R.color.branded_red_100)
    }
}
