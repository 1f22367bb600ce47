/*
 * Defines two click events under Event, SettingsLink and EmailLink. Each carries accountIdParam
 * and sourceParam.
 */
package com.mobile.analytics.event

sealed class HowToConnectEmail : Event() {

    sealed class SettingsLink : HowToConnectEmail() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam
        ) : SettingsLink() {
            /**
             * The two clicks have identical params and differ only in id (10314 here, 10316 for
             * EmailLink).
             */
            override val id: EventId = id(10314)
            override val params = arrayOf(
                accountIdParam,
                sourceParam
            ).toMap()
        }
    }

    sealed class EmailLink : HowToConnectEmail() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam
        ) : EmailLink() {
            override val id: EventId = id(10316)
            override val params = arrayOf(
                accountIdParam,
                sourceParam
            ).toMap()
        }
    }
}
