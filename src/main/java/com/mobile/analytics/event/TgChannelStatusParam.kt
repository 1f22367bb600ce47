/*
 * Lists five channel states as singleton StringParam objects, each passing a lowercase string
 * value such as "no_opt_in". Every object overrides className with the identical text
 * "TgChannelStatusParam", so the five differ only in value.
 */
package com.mobile.analytics.event

sealed class TgChannelStatusParam(value:String): StringParam(value){
    object None: TgChannelStatusParam("none") {
        override val className: String = "TgChannelStatusParam"
    }
    object Active: TgChannelStatusParam("active") {
        override val className: String = "TgChannelStatusParam"
    }
    object Free_trial_ended: TgChannelStatusParam("free_trial_ended") {
        override val className: String = "TgChannelStatusParam"
    }
    object No_opt_in: TgChannelStatusParam("no_opt_in") {
        override val className: String = "TgChannelStatusParam"
    }
    object Unknown: TgChannelStatusParam("unknown") {
        override val className: String = "TgChannelStatusParam"
    }
}
