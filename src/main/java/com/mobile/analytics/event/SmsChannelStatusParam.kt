/*
 * Defines a closed set of singleton string parameters, each passing a fixed lowercase literal to
 * StringParam as its value. Because the class is sealed and every variant is an object, a when
 * over it can be exhaustive, and comparing by identity gives the same answer as comparing by
 * value.
 */
package com.mobile.analytics.event

sealed class SmsChannelStatusParam(value: String) : StringParam(value) {
    object None : SmsChannelStatusParam("none") {
        /**
         * Each object overrides className with the parent's name, so all variants report the same
         * class name rather than their own.
         */
        override val className: String = "SmsChannelStatusParam"
    }

    object Active : SmsChannelStatusParam("active") {
        override val className: String = "SmsChannelStatusParam"
    }

    object Free_trial_ended : SmsChannelStatusParam("free_trial_ended") {
        override val className: String = "SmsChannelStatusParam"
    }

    object No_opt_in : SmsChannelStatusParam("no_opt_in") {
        override val className: String = "SmsChannelStatusParam"
    }

    object Paid_feature : SmsChannelStatusParam("paid_feature") {
        override val className: String = "SmsChannelStatusParam"
    }

    object Turned_off : SmsChannelStatusParam("turned_off") {
        override val className: String = "SmsChannelStatusParam"
    }

    object No_pro : SmsChannelStatusParam("no_pro") {
        override val className: String = "SmsChannelStatusParam"
    }

    object Unknown : SmsChannelStatusParam("unknown") {
        override val className: String = "SmsChannelStatusParam"
    }
}
