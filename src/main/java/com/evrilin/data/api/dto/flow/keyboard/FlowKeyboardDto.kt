/*
 * Keyboard entry with a required oid, type and caption; the Kotlin defaults give actions an empty
 * list and url null when they are not passed.
 */
package com.evrilin.data.api.dto.flow.keyboard

import com.squareup.moshi.Json

data class FlowKeyboardDto(
    @Json(name = "_oid")
    val oid: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "actions")
    val actions: List<Any?> = emptyList(),
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "caption")
    val caption: String
)
