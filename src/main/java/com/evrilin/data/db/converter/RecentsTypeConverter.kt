/*
 * Parses stored text into RecentDto.Content in toJson and writes Content back to text in fromJson,
 * passing null through both ways and looking up the adapter on every call.
 */
package com.evrilin.data.db.converter

import com.evrilin.ui.livechat.conversation.base.data.RecentDto
import com.squareup.moshi.Moshi

class RecentsTypeConverter(private val moshi: Moshi) {

    fun toJson(value: String?) =
        value?.let { moshi.adapter(RecentDto.Content::class.java).fromJson(it) }

    fun fromJson(value: RecentDto.Content?) =
        value?.let { moshi.adapter(RecentDto.Content::class.java).toJson(it) }
}
