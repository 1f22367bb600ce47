/*
 * Closed set of audio error kinds, each a singleton StringParam holding its string value.
 */
package com.mobile.analytics.event

sealed class AudioErrorTypeParam(value: String) : StringParam(value) {
    override val className: String = "AudioErrorTypeParam"

    object Upload_error : AudioErrorTypeParam("upload_error")

    object Send_error : AudioErrorTypeParam("send_error")
}
