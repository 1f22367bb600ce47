/*
 * Response wrapper unpacking the icebreaker object into a ConversationStarterDto.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json

data class ConversationStarterWrapperDto(
    @Json(name = "icebreaker") val conversationStarter: ConversationStarterDto,
)
