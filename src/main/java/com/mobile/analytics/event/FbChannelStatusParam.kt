/*
 * Fixed set of singleton string parameters for a channel status. Each object passes its lowercase
 * text to StringParam and reports className FbChannelStatusParam, so every status shares one class
 * name and differs only by value.
 */
package com.mobile.analytics.event

sealed class FbChannelStatusParam(value: String): StringParam(value) {
    object None: FbChannelStatusParam("none") {
        override val className = "FbChannelStatusParam"
    }

    object Active: FbChannelStatusParam("active") {
        override val className = "FbChannelStatusParam"
    }

    /**
     * The string handed to StringParam is the value; the object name only mirrors it.
     */
    object Free_trial_ended: FbChannelStatusParam("free_trial_ended") {
        override val className = "FbChannelStatusParam"
    }

    object No_opt_in: FbChannelStatusParam("no_opt_in") {
        override val className = "FbChannelStatusParam"
    }

    object Timeout: FbChannelStatusParam("timeout") {
        override val className = "FbChannelStatusParam"
    }

    object Unsubscribed: FbChannelStatusParam("unsubscribed") {
        override val className = "FbChannelStatusParam"
    }

    object Unknown: FbChannelStatusParam("unknown") {
        override val className = "FbChannelStatusParam"
    }
}
