package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateThreadStatusRequestDto(
    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "status") val status: ConversationStatusDto
) {
    /**
     * From the thread status as the domain names it ("opened"/"closed"); like the enum's reading,
     * anything but "closed" is Opened.
     */
    constructor(id: String, status: String) : this(
        id,
        if (status == "closed") ConversationStatusDto.Closed else ConversationStatusDto.Opened,
    )
}
