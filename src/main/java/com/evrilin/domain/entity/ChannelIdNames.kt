package com.evrilin.domain.entity

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.design.compose.v2.value.toTextValueChars as toTextValueChars2
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValueResource2

/**
 * The channel's display name as text (toChannelNameResource); a channel without a name resource
 * (System, Unknown) gives empty characters, as the channel list does for a guest channel.
 */
fun ChannelId.toChannelNameValue(): TextValue =
    toChannelNameResource()?.toTextValueResource() ?: "".toTextValueChars()

/** toChannelNameValue for the v2 text values the chat box mappers format with. */
fun ChannelId.toChannelNameValue2(): TextValue2 =
    toChannelNameResource()?.toTextValueResource2() ?: "".toTextValueChars2()
