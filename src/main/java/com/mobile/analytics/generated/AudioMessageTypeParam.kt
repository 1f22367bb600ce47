/*
 * Limits the audio message type to two fixed values, in and out; both objects report the parent's
 * name as className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class AudioMessageTypeParam private constructor(value: String) : StringParam(value) {

    object In : AudioMessageTypeParam("in") {

        override val className = "AudioMessageTypeParam"

    }

    object Out : AudioMessageTypeParam("out") {

        override val className = "AudioMessageTypeParam"

    }

}
