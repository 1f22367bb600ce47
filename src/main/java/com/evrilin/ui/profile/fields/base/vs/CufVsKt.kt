@file:JvmName("CufVsKt")

package com.evrilin.ui.profile.fields.base.vs

import com.evrilin.R
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.offsetMs
import com.evrilin.ex.format
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufDateTimePattern
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause

/**
 * The row of one field in the profile and the field pickers: its title, its description, and for a
 * single contact its value (dates in the bot's time zone); a bulk edit has no one value to show.
 * The icon is tinted blue when the field holds a value, grey when it is empty.
 */
fun CufBo.toVs(botTimeZone: BotTimeZone, cause: EditCufCause): ItemVs {
    val shown = if (cause is EditCufCause.Single) value.displayText(botTimeZone) else null
    return CufVs(
        id = id,
        payload = this,
        title = title.toTextValueChars(),
        subtitle = description?.takeIf { it.isNotBlank() }?.toTextValueChars(),
        value = shown?.toTextValueChars(),
        iconTint = (if (shown != null) R.color.branded_blue_400 else R.color.neutral_400).toColorValueResource(),
        backgroundTint = (if (shown != null) R.color.branded_blue_100 else R.color.neutral_100).toColorValueResource(),
    )
}

private fun CufBo.Value.displayText(botTimeZone: BotTimeZone): String? = when (this) {
    is CufBo.Value.Date -> raw?.format(CufDateTimePattern.Date.pattern, botTimeZone.offsetMs())
    is CufBo.Value.DateTime -> raw?.format(CufDateTimePattern.DateTime.pattern, botTimeZone.offsetMs())
    else -> rawString().takeIf { it.isNotEmpty() }
}
