/*
 * Turns user names and titles into display text, falling back to the unknown-subscriber string
 * resource when nothing usable is present. The title helpers try the name first, then the title,
 * and come in a TextValue form and a TextValue2 form.
 */
package com.evrilin.domain.entity

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars as toTextValueCharsV2
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValueResourceV2
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource

fun String.asNameTextValue(): TextValue {
    return if (isEmpty()) R.string.unknown_subscriber.toTextValueResource()
    else toTextValueChars()
}
/**
 * A non-empty name wins even when a title is set; an empty name with a null or empty title gives
 * the resource.
 */
fun SimpleUser.asTitleTextValue(): TextValue = when {
    name.isNotEmpty() -> name.toTextValueChars()
    title.isNullOrEmpty() -> R.string.unknown_subscriber.toTextValueResource()
    else -> title.toTextValueChars()
}
/**
 * Uses the same order as asTitleTextValue, built with the v2 text-value helpers.
 */
fun SimpleUser.asTitleTextValue2(): TextValue2 = when {
    name.isNotEmpty() -> name.toTextValueCharsV2()
    title.isNullOrEmpty() -> R.string.unknown_subscriber.toTextValueResourceV2()
    else -> title.toTextValueCharsV2()
}
