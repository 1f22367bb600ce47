/*
 * Supplies ready-made view states for the chat box: five side icon buttons and the send and mic
 * icons that fit the action button's ChatBoxActionIconVs slots. The side buttons share one inverse
 * tint, and each is tied to its own ChatBoxAction payload. All are built once as object properties
 * except send, which is built per call so the caller chooses its background colour.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import com.evrilin.design.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat2.presentation.ChatBoxAction

object ChatBoxDefaults {

    object IconVs {
        // Tint resource shared by the chat box icon buttons
        private val iconColorRes: Int = R.color.Icon_Interactive_Inverse

        val menu: IconButtonVs = IconButtonVs(
            icon = R.drawable.ic_menu.toImageValue(iconColorRes),
            payload = ChatBoxAction.ShowMenu,
        )

        val snippet: IconButtonVs = IconButtonVs(
            icon = R.drawable.ic_live_chat.toImageValue(iconColorRes),
            payload = ChatBoxAction.SelectSnippet,
        )

        val file: IconButtonVs = IconButtonVs(
            icon = R.drawable.ic_add_file.toImageValue(iconColorRes),
            payload = ChatBoxAction.AttachFile,
        )

        val template: IconButtonVs = IconButtonVs(
            icon = R.drawable.ic_message_templates.toImageValue(iconColorRes),
            payload = ChatBoxAction.SelectTemplate,
        )

        val flow: IconButtonVs = IconButtonVs(
            icon = R.drawable.ic_flow.toImageValue(iconColorRes),
            payload = ChatBoxAction.SelectFlow,
        )

        /**
         * A function rather than a value: each call builds a new send icon, white on a rounded
         * background of the given colour.
         */
        val send: (backgroundColor: ColorValue) -> ChatBoxActionIconVs = { backgroundColor ->
            ChatBoxActionIconVs(
                icon = R.drawable.ic_send.toImageValue(R.color.white.toColorValueResource()),
                background = IconColorBackground(backgroundColor, Shape.ROUNDED),
            )
        }

        /**
         * Has no background, unlike send, and takes the same inverse tint resource as the side
         * icons.
         */
        val mic: ChatBoxActionIconVs = ChatBoxActionIconVs(
            icon = R.drawable.ic_mic.toImageValue(R.color.Icon_Interactive_Inverse.toColorValueResource())
        )
    }
}
