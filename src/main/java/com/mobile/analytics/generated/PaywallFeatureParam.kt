/*
 * Closed set of string values for the paywall feature an event refers to; each object passes its
 * fixed lowercase string to StringParam, and className is a literal string that will not change if
 * the class is renamed.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class PaywallFeatureParam(override val value: String) : StringParam(value) {
    override val className = "PaywallFeatureParam"

    object Unknown : PaywallFeatureParam("unknown")

    object NextPost : PaywallFeatureParam("next_post")

    object AnyPost : PaywallFeatureParam("any_post")

    object RequestFollow : PaywallFeatureParam("request_follow")

    object FollowUp : PaywallFeatureParam("follow_up")

    object CaptureEmails : PaywallFeatureParam("capture_emails")

    object Banner : PaywallFeatureParam("banner")

    object ForcedShow : PaywallFeatureParam("forced_show")

    /**
     * Its string does not match its object name, so search usages by the string.
     */
    object GenericSyvoTro : PaywallFeatureParam("generic_easy_builder")
}
