/*
 * Defines a closed tree of analytics events under Automations. Each leaf class takes an account id
 * parameter, fixes its event number by passing itself and a constant to id, and builds its params
 * by passing that parameter to toMap. The nested sealed classes hold no data and only group
 * leaves. A full path such as Automations.IgDefaultReply.Setup.ClickedEvent therefore tells apart
 * leaves that share a short name. Each number used in this file appears once.
 */
package com.mobile.analytics.event

/**
 * Being sealed, every subclass is declared in this module and package, so a when over an
 * Automations value can be exhaustive, and adding a leaf makes such whens handle it.
 */
sealed class Automations : Event() {

    class OpenEvent(
        accountIdParam: AccountIdParam
    ) : Automations() {
        /**
         * Kotlin runs property initializers in declaration order, so id is assigned before params,
         * and anything id(this, ...) reads from this still sees params unset. The constructor
         * argument is used only in toMap and is not kept as a property.
         */
        override val id: EventId = id(this, 10340)
        override val params = toMap(accountIdParam)
    }

    sealed class IgDefaultReply : Automations() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : IgDefaultReply() {
            override val id: EventId = id(this, 10341)
            override val params = toMap(accountIdParam)
        }

        class SwitchEnabledEvent(
            accountIdParam: AccountIdParam
        ) : IgDefaultReply() {
            override val id: EventId = id(this, 10342)
            override val params = toMap(accountIdParam)
        }

        class SwitchDisabledEvent(
            accountIdParam: AccountIdParam
        ) : IgDefaultReply() {
            override val id: EventId = id(this, 10343)
            override val params = toMap(accountIdParam)
        }

        /**
         * Setup only nests one leaf, so IgDefaultReply.Setup.ClickedEvent sends 10344 while
         * IgDefaultReply.ClickedEvent sends 10341.
         */
        sealed class Setup : IgDefaultReply() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Setup() {
                override val id: EventId = id(this, 10344)
                override val params = toMap(accountIdParam)
            }
        }
    }

    sealed class Keywords : Automations() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Keywords() {
            override val id: EventId = id(this, 10353)
            override val params = toMap(accountIdParam)
        }

        sealed class Setup : Keywords() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Setup() {
                override val id: EventId = id(this, 10354)
                override val params = toMap(accountIdParam)
            }
        }
    }

    sealed class IgLanviNia : Automations() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : IgLanviNia() {
            override val id: EventId = id(this, 10387)
            override val params = toMap(accountIdParam)
        }

        sealed class Setup : IgLanviNia() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : Setup() {
                override val id: EventId = id(this, 10388)
                override val params = toMap(accountIdParam)
            }
        }

        sealed class New : IgLanviNia() {
            class ClickedEvent(
                accountIdParam: AccountIdParam
            ) : New() {
                override val id: EventId = id(this, 10389)
                override val params = toMap(accountIdParam)
            }
        }

        /**
         * This switch pair sends 10390 on enable and 10391 on disable, the same shape as the
         * IgDefaultReply pair at 10342 and 10343.
         */
        class SwitchEnabledEvent(
            accountIdParam: AccountIdParam
        ) : IgLanviNia() {
            override val id: EventId = id(this, 10390)
            override val params = toMap(accountIdParam)
        }

        class SwitchDisabledEvent(
            accountIdParam: AccountIdParam
        ) : IgLanviNia() {
            override val id: EventId = id(this, 10391)
            override val params = toMap(accountIdParam)
        }
    }
}
