/*
 * Closed set of five destinations for managing a subscription, either on the web or in the app,
 * each a singleton object whose snake_case string is passed to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class ManageSubscriptionDestinationParam(override val value: String) : StringParam(value) {
    public override val className: String = "ManageSubscriptionDestinationParam"

    public object EvrilinWeb : ManageSubscriptionDestinationParam("evrilin_web")

    public object AppleWeb : ManageSubscriptionDestinationParam("apple_web")

    /**
     * Unlike the other four values, paywall_in_app has no platform prefix.
     */
    public object PaywallInApp : ManageSubscriptionDestinationParam("paywall_in_app")

    public object AppleInApp : ManageSubscriptionDestinationParam("apple_in_app")

    public object GoogleInApp : ManageSubscriptionDestinationParam("google_in_app")
}
