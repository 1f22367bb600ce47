/*
 * Parses one JSON object into a VideoPayload whose src comes from the "url" field, kept only when
 * Android's URLUtil accepts it.
 */
package com.evrilin.data.api.adapter.message.`in`

import android.webkit.URLUtil
import com.squareup.moshi.JsonReader
import jsonreader.EventJsonReader
import jsonutil.readField
import jsonutil.readString
import model.VideoPayload

internal object InVideoJsonReader : EventJsonReader<VideoPayload> {

    override fun JsonReader.doRead(): VideoPayload {
        // Stays null when the object has no "url"; URLUtil.isValidUrl returns false for null, so
        // src is then null too.
        var url: String? = null
        val fieldReaders = mapOf(
            "url" to { url = readString() },
        )

        beginObject()
        while (hasNext()) {
            readField(fieldReaders)
        }
        endObject()

        // Invalid URLs are dropped.
        return VideoPayload(
            src = if (URLUtil.isValidUrl(url)) url else null,
        )
    }
}
