package com.evrilin.data.api.dto

import com.evrilin.moshi.ex.SealedJsonAdapter
import com.squareup.moshi.Moshi

/** Generated-adapter form for [ConversationDto.Channel] (see [SealedJsonAdapter]). */
class ConversationDto_ChannelJsonAdapter(moshi: Moshi) : SealedJsonAdapter<ConversationDto.Channel>(moshi, ConversationDto.Channel::class.java)
