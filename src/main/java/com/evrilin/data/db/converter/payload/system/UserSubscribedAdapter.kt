/*
 * Converts a SystemPayload.UserSubscribed to a JSON object with keys "chns" and "fl" and back.
 * Both fields are read as nullable and neither key is required, so a missing key reaches the
 * constructor as null, while each key present is dispatched through a map of handlers.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object UserSubscribedAdapter : Adapter<SystemPayload.UserSubscribed> {

    private const val CHNS = "chns"

    private const val FLOW = "fl"

    override val name: String = "u_sub"

    override fun JsonWriter.doWrite(value: SystemPayload.UserSubscribed) {
        writeObject {
            name(CHNS).value(value.chns)
            name(FLOW).value(value.flow)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.UserSubscribed {
        var chnsValue: String? = null
        var flowValue: String? = null

        // The lambdas capture and assign the local vars above, and each key maps to the handler
        // that reads its value.
        val map = mapOf(
            CHNS to { chnsValue = nextStringOrNull() },
            FLOW to { flowValue = nextStringOrNull() }
        )
        beginObject()
        while (hasNext()) {
            nextByMap(map)
        }
        endObject()

        return SystemPayload.UserSubscribed(
            chnsValue,
            flowValue
        )
    }
}
