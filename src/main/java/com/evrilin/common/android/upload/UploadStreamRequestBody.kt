/*
 * Sends an InputStream as an OkHttp request body, reporting the length and media type the caller
 * passes in rather than measuring the stream.
 */
package com.evrilin.common.android.upload

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class UploadStreamRequestBody(
    private val contentLength: Long,
    private val contentType: MediaType?,
    private val inputStream: InputStream
) :
    RequestBody() {

    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // Copies the whole stream into the sink and then closes it, even if the copy throws.
        inputStream.use { input ->
            sink.writeAll(input.source())
        }
    }
}
