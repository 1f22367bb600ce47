/*
 * Writes a Facebook channel as a JSON object under the short keys e, st and opt, and reads it back
 * by routing each key to a lambda that fills a local variable.
 */
package com.evrilin.data.db.converter.lcchannel

import com.evrilin.domain.entity.Conversation.Channel.Facebook
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ConversationFbChannelAdapter : Adapter<Facebook> {

    override val name: String = "fb"

    private const val ENABLED = "e"

    private const val STATUS = "st"

    private const val OPT_IN = "opt"

    override fun JsonWriter.doWrite(value: Facebook) {
        writeObject {
            name(ENABLED).value(value.enabled)
            // The status is stored as its value string and turned back into a Status through
            // Facebook.Status.of on read.
            name(STATUS).value(value.status.value)
            name(OPT_IN).value(value.optIn)
        }
    }

    override fun JsonReader.doRead(): Facebook {
        var enabled: Boolean? = null
        var status: Facebook.Status? = null
        var optIn: Boolean? = null

        // The lambdas capture this call's local variables, so the map is built inside each doRead
        // call and not shared.
        val readers = mapOf(
            ENABLED to { enabled = nextBoolean() },
            STATUS to { status = Facebook.Status.of(nextString()) },
            OPT_IN to { optIn = nextBoolean() },
        )

        beginObject()
        while (hasNext()) {
            nextByMap(readers)
        }
        endObject()

        // If enabled or status is missing, requireNotNull throws IllegalArgumentException; optIn
        // is the only optional key.
        return Facebook(
            enabled = requireNotNull(enabled),
            status = requireNotNull(status),
            // a missing opt-in flag is treated as opted in
            optIn = optIn ?: true,
        )
    }
}
