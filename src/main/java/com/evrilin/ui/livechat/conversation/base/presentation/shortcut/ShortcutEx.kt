/*
 * Turns a Shortcut from a conversation into UI data. toCustomMenuArgs builds the menu for an email
 * or phone, and toSufBo maps the same two kinds to a SufBo field value. Url and Unknown give null
 * from both, so callers must handle the case with no menu and no field. The menu is keyed
 * shortcut_menu, the same string observeShortcutsMenuSelection listens for.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import com.evrilin.R
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.base.domain.bo.SufBo

/**
 * The when has no else, so it must cover all four Shortcut cases, and adding a case fails
 * compilation here until it is handled. Each menu lists its external action first, then Copy, then
 * AddToField.
 */
fun Shortcut.toCustomMenuArgs(): CustomMenuArgs? = when (this) {
    is Shortcut.Email -> listOf(
        TextWithIconItemVs(
            payload = GlobalAction.Mail(email),
            text = R.string.channel_email_menu_write.toTextValueResource(),
            icon = com.evrilin.design.R.drawable.ic_sponsored_messages.toImageValue()
        ),
        TextWithIconItemVs(
            payload = ShortcutAction.Copy(this),
            text = R.string.channel_menu_copy_pattern.toTextValueResource(
                R.string.channel_email_menu_what_to_copy.toTextValueResource()
            ),
            icon = com.evrilin.design.R.drawable.ic_copy.toImageValue(),
        ),
        TextWithIconItemVs(
            payload = ShortcutAction.AddToField(this),
            text = R.string.shortcut_add_to_field.toTextValueResource(
                R.string.email.toTextValueResource()
            ),
            icon = com.evrilin.design.R.drawable.ic_custom_field.toImageValue()
        ),
    ).let { CustomMenuArgs("shortcut_menu", items = it) }
    is Shortcut.Phone -> listOf(
        TextWithIconItemVs(
            payload = GlobalAction.Call(phone),
            text = R.string.channel_sms_menu_call.toTextValueResource(
                phone.toTextValueChars()
            ),
            icon = com.evrilin.design.R.drawable.ic_phone_outgoing.toImageValue()
        ),
        TextWithIconItemVs(
            payload = ShortcutAction.Copy(this),
            text = R.string.menu_title_copy_phone.toTextValueResource(),
            icon = com.evrilin.design.R.drawable.ic_copy.toImageValue()
        ),
        TextWithIconItemVs(
            payload = ShortcutAction.AddToField(this),
            text = R.string.shortcut_add_to_field.toTextValueResource(
                R.string.phone.toTextValueResource()
            ),
            icon = com.evrilin.design.R.drawable.ic_custom_field.toImageValue()
        ),
    ).let { CustomMenuArgs("shortcut_menu", items = it) }
    is Shortcut.Url -> null
    is Shortcut.Unknown -> null
}

/**
 * Only Phone and Email map to a field value. The else covers Url, Unknown and any later case, so
 * this returns null instead of failing compilation.
 */
fun Shortcut.toSufBo(): SufBo? {
    return when (this) {
        is Shortcut.Phone -> SufBo.Phone(phone)
        is Shortcut.Email -> SufBo.Email(email)
        else -> null
    }
}
