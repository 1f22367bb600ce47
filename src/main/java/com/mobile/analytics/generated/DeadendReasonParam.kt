/*
 * Closed set of three dead-end reasons, each a singleton object whose snake_case string is the
 * value handed to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class DeadendReasonParam(override val value: String) : StringParam(value) {
    public override val className: String = "DeadendReasonParam"

    /**
     * This value string is the longest of the three, so the declaration wraps onto a second line.
     */
    public object SubscriptionsAreNotAvailableForCurrentAccount :
        DeadendReasonParam("subscriptions_are_not_available_for_current_account")

    public object SubscriptionExistsOnAnotherPage : DeadendReasonParam("subscription_exists_on_another_page")

    public object NotOwner : DeadendReasonParam("not_owner")
}
