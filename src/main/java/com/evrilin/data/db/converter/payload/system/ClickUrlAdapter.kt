/*
 * Converts a ClickUrl system payload to and from JSON, with the caption under "c" and the url
 * under "u". Reading dispatches each key through a handler map.
 */
package com.evrilin.data.db.converter.payload.system

import com.evrilin.domain.entity.SystemPayload
import com.evrilin.moshi.ex.nextByMap
import com.evrilin.moshi.ex.nextStringOrNull
import com.evrilin.moshi.ex.writeObject
import com.evrilin.moshi.util.Adapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object ClickUrlAdapter : Adapter<SystemPayload.ClickUrl> {

    private const val CAPTION = "c"
    private const val URL = "u"

    override val name: String = "cl_url"

    override fun JsonWriter.doWrite(value: SystemPayload.ClickUrl) {
        writeObject {
            name(CAPTION).value(value.caption)
            name(URL).value(value.url)
        }
    }

    override fun JsonReader.doRead(): SystemPayload.ClickUrl {
        var caption: String? = null
        var url: String? = null

        // Here the url is the required field, read with nextString, and the caption is the
        // optional one.
        val fields = mapOf<String, () -> Unit>(
            URL to { url = nextString() },
            CAPTION to { caption = nextStringOrNull() }
        )

        beginObject()
        while (hasNext()) {
            nextByMap(fields)
        }
        endObject()

        // An absent caption becomes empty, so {"u":"x"} yields ClickUrl("", "x"). {"c":"Buy"} with
        // no "u" throws from requireNotNull.
        return SystemPayload.ClickUrl(
            caption.orEmpty(),
            requireNotNull(url)
        )
    }

}
