package com.evrilin.data.api.service.ws.dto.upstream

import app.socket.command.Command
import app.socket.command.Connect
import app.socket.command.Subscribe
import app.socket.command.Unsubscribe
import errors.WhenErrors
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object UpstreamMessageJsonReader {

    /**
     * Each command type is written by its own Writer (ConnectWriter, ...). Any other
     * Command reaches noBranchMatched, so a new command type needs its own branch here.
     */
    @ToJson fun toJson(writer: JsonWriter, message: Command) = when (message) {
        is Connect -> ConnectWriter.write(writer, message)
        is Subscribe -> SubscribeWriter.write(writer, message)
        is Unsubscribe -> UnsubscribeWriter.write(writer, message)
        is UpstreamMessage.Ping -> PingWriter.write(writer, message)
        is UpstreamMessage.Disconnect -> DisconnectWriter.write(writer, message)
        else -> WhenErrors.noBranchMatched()
    }

    // Upstream messages are only written, never parsed.
    @FromJson fun JsonReader.parse(): Command? = null
}
