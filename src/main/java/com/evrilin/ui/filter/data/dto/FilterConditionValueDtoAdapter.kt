/*
 * Moshi finds this adapter's methods through their @FromJson and @ToJson annotations rather than
 * through direct calls. For writing, it turns a FilterConditionValueDto into a ConnectedStatus,
 * which Moshi then serialises with its own adapter for that type.
 */
package com.evrilin.ui.filter.data.dto

import app.compose.support.ChannelStatus
import app.compose.support.ConnectedStatus
import app.compose.support.MetaConnectCallbacks
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
object FilterConditionValueDtoAdapter {

    @FromJson
    fun fromJson(value: ConnectedStatus): FilterConditionValueDto {
        throw NotImplementedError()
    }

    @ToJson
    fun toJson(value: FilterConditionValueDto?): ConnectedStatus? {
        // Number keeps its Long inside MetaConnectCallbacks. Text, Date and DateTime all become
        // ChannelStatus strings, with dates and instants written in their ISO 8601 toString form.
        // A null input yields null.
        return when (value) {
            is FilterConditionValueDto.Number -> MetaConnectCallbacks(
                value.value,
            )
            is FilterConditionValueDto.Text -> ChannelStatus(
                value.value
            )
            is FilterConditionValueDto.Date -> ChannelStatus(
                value.value.toString(),
            )
            is FilterConditionValueDto.DateTime -> ChannelStatus(
                value.value.toString(),
            )
            null -> null
        }
    }
}
