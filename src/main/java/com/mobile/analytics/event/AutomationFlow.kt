/*
 * Defines two analytics events for automation flows, each carrying only the account ID parameter;
 * the nested sealed classes group them by element and action, so a when over AutomationFlow is
 * exhaustive.
 */
package com.mobile.analytics.event

public sealed class AutomationFlow : Event() {
    public sealed class Duplicate : AutomationFlow() {
        public class UpgradeToProClickedEvent(
            accountIdParam: AccountIdParam,
        ) : Duplicate() {
            override val id: EventId = id(10656)

            /**
             * The map is built once, when the event is constructed.
             */
            override val params: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }

    public sealed class Rename : AutomationFlow() {
        public sealed class Action : Rename() {
            public class ClickedEvent(
                accountIdParam: AccountIdParam,
            ) : Action() {
                override val id: EventId = id(10655)

                override val params: Map<String, Any> = arrayOf(
                    accountIdParam
                ).toMap()
            }
        }
    }
}
