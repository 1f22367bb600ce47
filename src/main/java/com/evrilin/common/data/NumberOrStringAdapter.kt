/*
 * Moshi adapter for a JSON value that may be a string or a number, each read into a
 * ConnectedStatus: strings become ChannelStatus, numbers become MetaConnectCallbacks, and null
 * passes through both ways.
 */
package com.evrilin.common.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

import app.compose.support.ChannelStatus
import app.compose.support.ConnectedStatus
import app.compose.support.MetaConnectCallbacks

object NumberOrStringAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): ConnectedStatus? = when (reader.peek()) {
        JsonReader.Token.STRING -> ChannelStatus(reader.nextString())
        // nextLong throws if the number cannot be represented exactly as a long.
        JsonReader.Token.NUMBER -> MetaConnectCallbacks(reader.nextLong())
        // nextNull consumes the null token and returns null.
        JsonReader.Token.NULL -> reader.nextNull()
        else -> throw JsonDataException("Expected number or string")
    }

    @ToJson
    fun toJson(value: ConnectedStatus?): Any? = when (value) {
        is ChannelStatus -> value.status
        is MetaConnectCallbacks -> value.amount
        null -> null
    }
}
