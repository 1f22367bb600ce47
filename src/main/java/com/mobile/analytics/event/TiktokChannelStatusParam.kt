/*
 * Defines the fixed set of channel status values as singleton StringParam subclasses, each passing
 * its lowercase string up to StringParam, so a `when` over the sealed type can cover all seven
 * cases.
 */
package com.mobile.analytics.event

sealed class TiktokChannelStatusParam(value: String) : StringParam(value) {
    /**
     * Every object reports the parent name as className rather than its own, so all seven cases
     * share one class label.
     */
    object None : TiktokChannelStatusParam("none") {
        override val className = "TiktokChannelStatusParam"
    }

    object Active : TiktokChannelStatusParam("active") {
        override val className = "TiktokChannelStatusParam"
    }

    object Free_trial_ended : TiktokChannelStatusParam("free_trial_ended") {
        override val className = "TiktokChannelStatusParam"
    }

    object No_opt_in : TiktokChannelStatusParam("no_opt_in") {
        override val className = "TiktokChannelStatusParam"
    }

    object Timeout : TiktokChannelStatusParam("timeout") {
        override val className = "TiktokChannelStatusParam"
    }

    object Messages_limit : TiktokChannelStatusParam("messages_limit") {
        override val className = "TiktokChannelStatusParam"
    }

    object Unknown : TiktokChannelStatusParam("unknown") {
        override val className = "TiktokChannelStatusParam"
    }
}
