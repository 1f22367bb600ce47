/*
 * Defines the paywall analytics events as a sealed hierarchy under Event, so a `when` over Paywall
 * can be checked for exhaustiveness. Each concrete event class takes typed parameter objects in
 * its constructor. It passes itself and a fixed numeric code to id to fill id, and passes the
 * parameters in declared order to toMap to fill baseParams; both values are computed once, at
 * construction. Every event takes the same four parameters (account, trial availability, source,
 * feature), and three add a fifth. The nested sealed classes ShowTiers, Pay and StripePage only
 * group a click or open event under the screen element it belongs to.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Paywall : Event() {
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        isTrialAvailableParam: IsTrialAvailableParam,
        sourceParam: PaywallSourceParam,
        featureParam: PaywallFeatureParam,
    ) : Paywall() {
        /**
         * The numeric code is the only thing that separates events with identical parameter lists,
         * so each class uses its own code; keep any new code distinct from all the codes already
         * used.
         */
        override val id: EventId = id(this, 10830)
        override val baseParams: Map<String, Any> = toMap(
            accountIdParam,
            isTrialAvailableParam,
            sourceParam,
            featureParam
        )
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isTrialAvailableParam: IsTrialAvailableParam,
        sourceParam: PaywallSourceParam,
        featureParam: PaywallFeatureParam,
    ) : Paywall() {
        override val id: EventId = id(this, 10831)
        override val baseParams: Map<String, Any> = toMap(
            accountIdParam,
            isTrialAvailableParam,
            sourceParam,
            featureParam
        )
    }

    /**
     * Adds IsSuccessfulParam to the four shared parameters, so this one class covers both outcomes
     * through that value.
     */
    class SuccessEvent(
        accountIdParam: AccountIdParam,
        isTrialAvailableParam: IsTrialAvailableParam,
        sourceParam: PaywallSourceParam,
        featureParam: PaywallFeatureParam,
        successfulParam: IsSuccessfulParam,
    ) : Paywall() {
        override val id: EventId = id(this, 10832)
        override val baseParams: Map<String, Any> = toMap(
            accountIdParam,
            isTrialAvailableParam,
            sourceParam,
            featureParam,
            successfulParam
        )
    }

    /**
     * ShowTiers, Pay and StripePage are sealed and abstract, so they cannot be constructed
     * themselves; only their nested ClickedEvent or OpenedEvent can.
     */
    sealed class ShowTiers : Paywall() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isTrialAvailableParam: IsTrialAvailableParam,
            sourceParam: PaywallSourceParam,
            featureParam: PaywallFeatureParam,
        ) : ShowTiers() {
            override val id: EventId = id(this, 10833)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam,
                isTrialAvailableParam,
                sourceParam,
                featureParam
            )
        }
    }

    sealed class Pay : Paywall() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isTrialAvailableParam: IsTrialAvailableParam,
            sourceParam: PaywallSourceParam,
            featureParam: PaywallFeatureParam,
        ) : Pay() {
            override val id: EventId = id(this, 10834)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam,
                isTrialAvailableParam,
                sourceParam,
                featureParam
            )
        }
    }

    sealed class StripePage : Paywall() {
        class OpenedEvent(
            accountIdParam: AccountIdParam,
            isTrialAvailableParam: IsTrialAvailableParam,
            sourceParam: PaywallSourceParam,
            featureParam: PaywallFeatureParam,
        ) : StripePage() {
            /**
             * Code 10836 comes after 10835, which CheckedBillingPermissionsEvent below uses, so
             * codes do not follow declaration order; check every class before picking a new one.
             */
            override val id: EventId = id(this, 10836)
            override val baseParams: Map<String, Any> = toMap(
                accountIdParam,
                isTrialAvailableParam,
                sourceParam,
                featureParam
            )
        }
    }

    /**
     * BillingPermissionsParam is passed to toMap last, after the four shared parameters.
     */
    class CheckedBillingPermissionsEvent(
        accountIdParam: AccountIdParam,
        isTrialAvailableParam: IsTrialAvailableParam,
        sourceParam: PaywallSourceParam,
        featureParam: PaywallFeatureParam,
        permissionsParam: BillingPermissionsParam,
    ) : Paywall() {
        override val id: EventId = id(this, 10835)
        override val baseParams: Map<String, Any> = toMap(
            accountIdParam,
            isTrialAvailableParam,
            sourceParam,
            featureParam,
            permissionsParam
        )
    }

    /**
     * Carries IsSuccessfulParam like SuccessEvent, but under its own code 10843.
     */
    class ApplyProSubscriptionEvent(
        accountIdParam: AccountIdParam,
        isTrialAvailableParam: IsTrialAvailableParam,
        sourceParam: PaywallSourceParam,
        featureParam: PaywallFeatureParam,
        successfulParam: IsSuccessfulParam,
    ) : Paywall() {
        override val id: EventId = id(this, 10843)
        override val baseParams: Map<String, Any> = toMap(
            accountIdParam,
            isTrialAvailableParam,
            sourceParam,
            featureParam,
            successfulParam
        )
    }
}
