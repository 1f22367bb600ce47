/*
 * Two singleton StringParam values marking an audio message direction, in or out.
 */
package com.mobile.analytics.event

sealed class AudioMessageTypeParam(value: String) : StringParam(value) {
    override val className: String = "AudioMessageTypeParam"

    object In : AudioMessageTypeParam("in")

    object Out : AudioMessageTypeParam("out")
}
