/*
 * Lists six channel status values as singleton objects, and each object passes its lowercase
 * string to StringParam. Every object overrides className with the parent's name, so all six
 * report WaChannelStatusParam rather than their own object name.
 */
package com.mobile.analytics.event

sealed class WaChannelStatusParam(value: String) : StringParam(value) {
    object None : WaChannelStatusParam("none") {
        override val className = "WaChannelStatusParam"
    }

    object Active : WaChannelStatusParam("active") {
        override val className = "WaChannelStatusParam"
    }

    object Free_trial_ended : WaChannelStatusParam("free_trial_ended") {
        override val className = "WaChannelStatusParam"
    }

    object No_opt_in : WaChannelStatusParam("no_opt_in") {
        override val className = "WaChannelStatusParam"
    }

    object Timeout : WaChannelStatusParam("timeout") {
        override val className = "WaChannelStatusParam"
    }

    object Unknown : WaChannelStatusParam("unknown") {
        override val className = "WaChannelStatusParam"
    }
}
