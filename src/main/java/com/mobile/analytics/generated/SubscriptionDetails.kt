/*
 * Defines subscription-screen analytics events as a sealed hierarchy of Event subclasses, grouped
 * by the screen element they concern. Each concrete event fixes its numeric id and builds its
 * baseParams map once, at construction, from the typed params passed to its constructor. Callers
 * must supply the non-null params and may pass null for the optional ones, which are then left out
 * of the map. Because every class is sealed, a when over SubscriptionDetails can cover every event
 * exhaustively.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventParam
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SubscriptionDetails : Event() {
    class LoadedEvent(
        accountIdParam: AccountIdParam,
        currentSubscriptionParam: CurrentSubscriptionParam,
        currentPlanDurationParam: CurrentPlanDurationParam?,
        subscriptionStatusParam: SubscriptionStatusParam?,
        contactsUsedParam: ContactsUsedParam?,
        contactsLimitParam: ContactsLimitParam?,
    ) : SubscriptionDetails() {
        override val id = id(value = 10895)

        /**
         * Plan duration, status and contact counts may be null; listOfNotNull drops them, so a
         * null omits that entry rather than adding an empty one. The list becomes an array because
         * toMap is called on an array of EventParam, as in OpenedEvent.
         */
        override val baseParams = listOfNotNull<EventParam>(
            accountIdParam,
            currentSubscriptionParam,
            currentPlanDurationParam,
            subscriptionStatusParam,
            contactsUsedParam,
            contactsLimitParam,
        ).toTypedArray().toMap()
    }

    sealed class Faq : SubscriptionDetails() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            currentSubscriptionParam: CurrentSubscriptionParam,
            currentPlanDurationParam: CurrentPlanDurationParam?,
            subscriptionStatusParam: SubscriptionStatusParam?,
        ) : Faq() {
            override val id = id(value = 10899)

            override val baseParams = listOfNotNull<EventParam>(
                accountIdParam,
                currentSubscriptionParam,
                currentPlanDurationParam,
                subscriptionStatusParam,
            ).toTypedArray().toMap()
        }
    }

    sealed class ManageSubscriptionButton : SubscriptionDetails() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            currentSubscriptionParam: CurrentSubscriptionParam,
            currentPlanDurationParam: CurrentPlanDurationParam?,
            subscriptionStatusParam: SubscriptionStatusParam?,
            manageSubscriptionDestinationParam: ManageSubscriptionDestinationParam,
        ) : ManageSubscriptionButton() {
            override val id = id(value = 10897)

            override val baseParams = listOfNotNull<EventParam>(
                accountIdParam,
                currentSubscriptionParam,
                currentPlanDurationParam,
                subscriptionStatusParam,
                manageSubscriptionDestinationParam,
            ).toTypedArray().toMap()
        }
    }

    class OpenedEvent(
        accountIdParam: AccountIdParam,
        planNameParam: PlanNameParam,
    ) : SubscriptionDetails() {
        override val id = id(value = 10894)

        /**
         * Both params are non-null here, so the array is built directly without the null filtering
         * the other events use.
         */
        override val baseParams = arrayOf<EventParam>(
            accountIdParam,
            planNameParam,
        ).toMap()
    }

    sealed class SubscriptionActivated : SubscriptionDetails() {
        class ViewedEvent(
            accountIdParam: AccountIdParam,
            subscriptionActivationActionParam: SubscriptionActivationActionParam,
        ) : SubscriptionActivated() {
            override val id = id(value = 10953)

            /**
             * Neither param is nullable, so listOfNotNull filters nothing here and the result
             * matches building the array directly.
             */
            override val baseParams = listOfNotNull<EventParam>(
                accountIdParam,
                subscriptionActivationActionParam,
            ).toTypedArray().toMap()
        }
    }

    sealed class UpgradeButton : SubscriptionDetails() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            currentSubscriptionParam: CurrentSubscriptionParam,
            currentPlanDurationParam: CurrentPlanDurationParam?,
            subscriptionStatusParam: SubscriptionStatusParam?,
            manageSubscriptionDestinationParam: ManageSubscriptionDestinationParam,
        ) : UpgradeButton() {
            override val id = id(value = 10896)

            /**
             * The payload is built exactly as in ManageSubscriptionButton.ClickedEvent; only the
             * id (10896 versus 10897) differs.
             */
            override val baseParams = listOfNotNull<EventParam>(
                accountIdParam,
                currentSubscriptionParam,
                currentPlanDurationParam,
                subscriptionStatusParam,
                manageSubscriptionDestinationParam,
            ).toTypedArray().toMap()
        }
    }
}
