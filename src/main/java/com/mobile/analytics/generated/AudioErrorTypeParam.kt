/*
 * Limits the audio error type to two singleton StringParam values, send_error and upload_error,
 * which both report the parent's name as className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class AudioErrorTypeParam(
    value: String
) : StringParam(value) {
    public object Send_error : AudioErrorTypeParam("send_error") {
        override val className: String = "AudioErrorTypeParam"
    }

    public object Upload_error : AudioErrorTypeParam("upload_error") {
        override val className: String = "AudioErrorTypeParam"
    }

}
