/*
 * Groups automation events into a tree of sealed classes: one open event, then IgDefaultReply,
 * Keywords and IgLanviNia sections with their click, setup, new and switch events. Every event
 * here takes only an account ID, which toMap turns into its base parameters, and pairs itself with
 * a fixed number passed to id(); no two events in this file share a number. The private
 * constructors keep the hierarchy closed, so a when over Automations can list every event.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class Automations private constructor() : Event() {

    /**
     * The only event declared directly under Automations rather than inside a section.
     */
    class OpenEvent constructor(
        accountIdParam: AccountIdParam
    ) : Automations() {

        override val id = id(this, 10340)

        override val baseParams = toMap(
            accountIdParam
        )

    }

    /**
     * IgDefaultReply holds a click, the two switch events and a nested Setup click, numbered 10341
     * to 10344 in declaration order.
     */
    sealed class IgDefaultReply private constructor() : Automations() {

        class ClickedEvent constructor(
            accountIdParam: AccountIdParam
        ) : IgDefaultReply() {

            override val id = id(this, 10341)

            override val baseParams = toMap(
                accountIdParam
            )

        }

        /**
         * Switch enabled and disabled are separate event types with consecutive numbers rather
         * than one event with a state parameter.
         */
        class SwitchEnabledEvent constructor(
            accountIdParam: AccountIdParam
        ) : IgDefaultReply() {

            override val id = id(this, 10342)

            override val baseParams = toMap(
                accountIdParam
            )

        }

        class SwitchDisabledEvent constructor(
            accountIdParam: AccountIdParam
        ) : IgDefaultReply() {

            override val id = id(this, 10343)

            override val baseParams = toMap(
                accountIdParam
            )

        }

        /**
         * Setup is nested so its click is typed Automations.IgDefaultReply.Setup.ClickedEvent,
         * distinct from the section's own ClickedEvent.
         */
        sealed class Setup private constructor() : IgDefaultReply() {

            class ClickedEvent constructor(
                accountIdParam: AccountIdParam
            ) : Setup() {

                override val id = id(this, 10344)

                override val baseParams = toMap(
                    accountIdParam
                )

            }

        }

    }

    /**
     * Keywords has only a click and a nested setup click, numbered 10353 and 10354.
     */
    sealed class Keywords private constructor() : Automations() {

        class ClickedEvent constructor(
            accountIdParam: AccountIdParam
        ) : Keywords() {

            override val id = id(this, 10353)

            override val baseParams = toMap(
                accountIdParam
            )

        }

        sealed class Setup private constructor() : Keywords() {

            class ClickedEvent constructor(
                accountIdParam: AccountIdParam
            ) : Setup() {

                override val id = id(this, 10354)

                override val baseParams = toMap(
                    accountIdParam
                )

            }

        }

    }

    /**
     * IgLanviNia adds a New click beside Setup, and its numbers run from 10387 to 10391 in
     * declaration order.
     */
    sealed class IgLanviNia private constructor() : Automations() {

        class ClickedEvent constructor(
            accountIdParam: AccountIdParam
        ) : IgLanviNia() {

            override val id = id(this, 10387)

            override val baseParams = toMap(
                accountIdParam
            )

        }

        sealed class Setup private constructor() : IgLanviNia() {

            class ClickedEvent constructor(
                accountIdParam: AccountIdParam
            ) : Setup() {

                override val id = id(this, 10388)

                override val baseParams = toMap(
                    accountIdParam
                )

            }

        }

        /**
         * New holds its own ClickedEvent, so it does not clash with the Setup or section-level
         * ClickedEvent names.
         */
        sealed class New private constructor() : IgLanviNia() {

            class ClickedEvent constructor(
                accountIdParam: AccountIdParam
            ) : New() {

                override val id = id(this, 10389)

                override val baseParams = toMap(
                    accountIdParam
                )

            }

        }

        class SwitchEnabledEvent constructor(
            accountIdParam: AccountIdParam
        ) : IgLanviNia() {

            override val id = id(this, 10390)

            override val baseParams = toMap(
                accountIdParam
            )

        }

        class SwitchDisabledEvent constructor(
            accountIdParam: AccountIdParam
        ) : IgLanviNia() {

            override val id = id(this, 10391)

            override val baseParams = toMap(
                accountIdParam
            )

        }

    }

}
