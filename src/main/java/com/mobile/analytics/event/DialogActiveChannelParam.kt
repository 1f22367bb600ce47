/*
 * Closed set of channel values for a string parameter: each object hands a fixed lowercase string
 * to StringParam and overrides className with the same text, so all eight share one parameter name
 * and differ only in value.
 */
package com.mobile.analytics.event

/**
 * The private constructor keeps the set closed, so callers pick one of the objects below instead
 * of passing arbitrary text.
 */
sealed class DialogActiveChannelParam private constructor(
    value: String
): StringParam(value = value) {
    object Fb : DialogActiveChannelParam("fb") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Ig : DialogActiveChannelParam("ig") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Wa : DialogActiveChannelParam("wa") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Tg : DialogActiveChannelParam("tg") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Sms : DialogActiveChannelParam("sms") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Guest : DialogActiveChannelParam("guest") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Tiktok : DialogActiveChannelParam("tiktok") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
    object Unknown : DialogActiveChannelParam("unknown") {
        override val className: ParamName = "DialogActiveChannelParam"
    }
}
