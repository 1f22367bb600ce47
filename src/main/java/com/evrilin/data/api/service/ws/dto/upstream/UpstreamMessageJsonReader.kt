package com.evrilin.data.api.service.ws.dto.upstream

import app.socket.command.Command
import app.socket.command.Connect
import app.socket.command.Subscribe
import app.socket.command.Unsubscribe
import app.billing.plan.DispatchLambda
import errors.WhenErrors
import app.util4.AppHelpers
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object UpstreamMessageJsonReader {

    /**
     * Each command type is written with its own fixed code passed to DispatchLambda. Any other
     * Command reaches noBranchMatched, so a new command type needs its own branch here.
     */
    @ToJson fun toJson(writer: JsonWriter, message: Command) = when (message) {
        is Connect -> AppHelpers.writeObject(writer, DispatchLambda(message, 26))
        is Subscribe -> AppHelpers.writeObject(writer, DispatchLambda(message, 27))
        is Unsubscribe -> AppHelpers.writeObject(writer, DispatchLambda(message, 28))
        else -> WhenErrors.noBranchMatched()
    }

    // Upstream messages are only written, never parsed.
    @FromJson fun JsonReader.parse(): Command? = null
}
