/*
 * A closed set of string values for an Instagram channel status param, with one singleton object
 * per allowed value.
 */
package com.mobile.analytics.event

/**
 * Each object passes its lowercase string to StringParam and overrides className with the parent's
 * name rather than its own object name, so every case gives the same className.
 */
sealed class IgChannelStatusParam(value: String): StringParam(value) {
    object Active: IgChannelStatusParam("active") {
        override val className: String = "IgChannelStatusParam"
    }
    object No_opt_in: IgChannelStatusParam("no_opt_in") {
        override val className: String = "IgChannelStatusParam"
    }
    object None: IgChannelStatusParam("none") {
        override val className: String = "IgChannelStatusParam"
    }
    object Timeout: IgChannelStatusParam("timeout") {
        override val className: String = "IgChannelStatusParam"
    }
    object Free_trial_ended: IgChannelStatusParam("free_trial_ended") {
        override val className: String = "IgChannelStatusParam"
    }
    object Unknown: IgChannelStatusParam("unknown") {
        override val className: String = "IgChannelStatusParam"
    }
}
