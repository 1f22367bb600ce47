package com.evrilin.common.presentation.textwithicon

import android.os.Parcelable
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * A menu row under the names the channel and profile menus build it with: [endAction] is what a tap
 * hands back (the row's payload), [title] its text, [titleColor] the text color resource and
 * [startIcon] the leading icon. Hands on to the [TextWithIconItemVs] constructor.
 */
fun TextWithIconItemVs(
    endAction: Parcelable?,
    title: TextValue,
    titleColor: Int? = null,
    startIcon: ImageValue? = null,
    decoration: Decoration? = null,
): TextWithIconItemVs = TextWithIconItemVs(
    payload = endAction,
    decoration = decoration,
    text = title,
    textColor = titleColor,
    icon = startIcon,
)

/**
 * The same row under the names the conversation's shortcut menus use (ui/conversation/shortcuts
 * ShortcutEx): [action] is what a tap hands back (the payload), [title] the text, [icon] the icon.
 */
fun TextWithIconItemVs(
    title: TextValue,
    action: Parcelable?,
    icon: ImageValue?,
): TextWithIconItemVs = TextWithIconItemVs(
    payload = action,
    text = title,
    icon = icon,
)

/**
 * The row as the dev settings menus build it (ui/dev DevSettingsViewModel): the object given as [id]
 * (an endpoint or a toggle decision) is what a tap hands back, i.e. the row's payload; [text] its text.
 */
fun TextWithIconItemVs(
    id: Parcelable,
    text: TextValue,
): TextWithIconItemVs = TextWithIconItemVs(
    payload = id,
    text = text,
)
