package com.mobile.analytics.event

/**
 * Closed set of screen-state values for the connection screen; each object passes its lowercase
 * string to StringParam.
 */
sealed class ConnectChannelStateParam(value: String) : StringParam(value) {
    object Registration_full : ConnectChannelStateParam("registration_full") {
        /**
         * All three objects override className with the sealed parent's name, not their own, so
         * they report the same class name.
         */
        override val className = "ConnectChannelStateParam"
    }

    object Registration_ig_hidden : ConnectChannelStateParam("registration_ig_hidden") {
        override val className = "ConnectChannelStateParam"
    }

    object Settings : ConnectChannelStateParam("settings") {
        override val className = "ConnectChannelStateParam"
    }
}
