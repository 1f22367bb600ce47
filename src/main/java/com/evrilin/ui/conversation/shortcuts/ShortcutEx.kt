/*
 * Turns a shortcut into the arguments for a custom menu tagged "shortcut_menu", where each entry
 * pairs a string-resource title, a drawable icon and the action it fires. Email and phone
 * shortcuts get three entries in the same order. The first is a global action that takes the raw
 * address or number. The next two are Copy and AddToField, which wrap the whole shortcut. Some
 * titles pass a second resource, or the phone number itself, as a format argument.
 */
package com.evrilin.ui.conversation.shortcuts

import com.evrilin.R
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.menu.CustomMenuArgs

/**
 * Unknown and Url shortcuts yield null, so a caller must read null as having no menu to open.
 */
fun Shortcut.toCustomMenuArgs(): CustomMenuArgs? {
    // Because the when is an expression with no else, it must cover every Shortcut subtype, so a
    // new subtype will not compile until it gets a branch here.
    return when(this) {
        is Shortcut.Email -> CustomMenuArgs(
            "shortcut_menu",
            items = listOf(
                TextWithIconItemVs(title = R.string.channel_email_menu_write.toTextValueResource(), action = GlobalAction.Mail(email), icon = com.evrilin.design.R.drawable.ic_sponsored_messages.toImageValue()),
                TextWithIconItemVs(title = R.string.channel_menu_copy_pattern.toTextValueResource(R.string.channel_email_menu_what_to_copy.toTextValueResource()), action = ShortcutAction.Copy(this@toCustomMenuArgs), icon = com.evrilin.design.R.drawable.ic_copy.toImageValue()),
                TextWithIconItemVs(title = R.string.shortcut_add_to_field.toTextValueResource(R.string.email.toTextValueResource()), action = ShortcutAction.AddToField(this@toCustomMenuArgs), icon = com.evrilin.design.R.drawable.ic_custom_field.toImageValue())
            )
        )
        is Shortcut.Phone -> CustomMenuArgs(
            "shortcut_menu",
            items = listOf(
                TextWithIconItemVs(title = R.string.channel_sms_menu_call.toTextValueResource(phone.toTextValueChars()), action = GlobalAction.Call(phone), icon = com.evrilin.design.R.drawable.ic_phone_outgoing.toImageValue()),
                TextWithIconItemVs(title = R.string.menu_title_copy_phone.toTextValueResource(), action = ShortcutAction.Copy(this@toCustomMenuArgs), icon = com.evrilin.design.R.drawable.ic_copy.toImageValue()),
                TextWithIconItemVs(title = R.string.shortcut_add_to_field.toTextValueResource(R.string.phone.toTextValueResource()), action = ShortcutAction.AddToField(this@toCustomMenuArgs), icon = com.evrilin.design.R.drawable.ic_custom_field.toImageValue())
            )
        )
        is Shortcut.Unknown -> null
        is Shortcut.Url -> null
    }
}
