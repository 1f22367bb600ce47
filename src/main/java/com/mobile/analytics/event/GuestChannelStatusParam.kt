/*
 * Restricts the status to five fixed singletons, each handing its lowercase string to StringParam;
 * className stays the same literal for every case.
 */
package com.mobile.analytics.event

sealed class GuestChannelStatusParam(value: String): StringParam(value) {
    override val className: String = "GuestChannelStatusParam"
    object None: GuestChannelStatusParam("none")
    object Active: GuestChannelStatusParam("active")
    object Free_trial_ended: GuestChannelStatusParam("free_trial_ended")
    object Fb_guest_chat_closed: GuestChannelStatusParam("fb_guest_chat_closed")
    object Unknown: GuestChannelStatusParam("unknown")
}
