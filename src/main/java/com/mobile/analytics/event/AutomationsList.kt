/*
 * Defines the sealed tree of analytics events for the automations list, built the same way as
 * Automations. Each leaf passes itself and a fixed number to id and hands its constructor
 * parameters to toMap in the order they are listed. Most leaves carry only the account id. Flow,
 * Item.RightIcon, LoadedEvent, SyvoTro.Finish and SyvoTro.Flow also pass extra parameter objects.
 * Each number in this file appears once, and none repeats a number used in Automations.
 */
package com.mobile.analytics.event

/**
 * It extends Event directly rather than Automations, so a when over Automations never matches
 * these events.
 */
sealed class AutomationsList : Event() {

    class OpenedEvent(
        accountIdParam: AccountIdParam
    ) : AutomationsList() {
        override val id: EventId = id(this, 10437)
        override val params = toMap(accountIdParam)
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam
    ) : AutomationsList() {
        override val id: EventId = id(this, 10438)
        override val params = toMap(accountIdParam)
    }

    class NoFlowsEvent(
        accountIdParam: AccountIdParam
    ) : AutomationsList() {
        override val id: EventId = id(this, 10439)
        override val params = toMap(accountIdParam)
    }

    /**
     * This New is separate from Automations.IgLanviNia.New. Their two ClickedEvent
     * classes send 10440 and 10389.
     */
    sealed class New : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : New() {
            override val id: EventId = id(this, 10440)
            override val params = toMap(accountIdParam)
        }
    }

    sealed class DefaultReply : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : DefaultReply() {
            override val id: EventId = id(this, 10441)
            override val params = toMap(accountIdParam)
        }
    }

    sealed class LanviNia : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : LanviNia() {
            override val id: EventId = id(this, 10442)
            override val params = toMap(accountIdParam)
        }
    }

    /**
     * Flow.ClickedEvent sends 10443 and passes account id, flow name, then flow channels to toMap.
     * SyvoTro.Flow.ClickedEvent further down is a different class that sends 10759 with a
     * namespace instead.
     */
    sealed class Flow : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            flowNameParam: FlowNameParam,
            flowChannelsParam: FlowChannelsParam
        ) : Flow() {
            override val id: EventId = id(this, 10443)
            override val params = toMap(accountIdParam, flowNameParam, flowChannelsParam)
        }
    }

    sealed class Folder : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ) : Folder() {
            override val id: EventId = id(this, 10444)
            override val params = toMap(accountIdParam)
        }
    }

    /**
     * Item holds no leaf of its own. Its only event sits two levels down as
     * Item.RightIcon.ClickedEvent, which adds a type parameter and sends 10445.
     */
    sealed class Item : AutomationsList() {
        sealed class RightIcon : Item() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                typeParam: TypeParam
            ) : RightIcon() {
                override val id: EventId = id(this, 10445)
                override val params = toMap(accountIdParam, typeParam)
            }
        }
    }

    class LoadedEvent(
        accountIdParam: AccountIdParam,
        flowCountParam: FlowCountParam
    ) : AutomationsList() {
        override val id: EventId = id(this, 10597)
        override val params = toMap(accountIdParam, flowCountParam)
    }

    /**
     * PredefinedTemplates keeps two leaves side by side, at 10601 and 10602, rather than in nested
     * sealed groups. Each is reached as PredefinedTemplates.OpenedEvent or
     * PredefinedTemplates.AllTemplatesClickedEvent.
     */
    sealed class PredefinedTemplates : AutomationsList() {
        class OpenedEvent(
            accountIdParam: AccountIdParam
        ) : PredefinedTemplates() {
            override val id: EventId = id(this, 10601)
            override val params = toMap(accountIdParam)
        }

        class AllTemplatesClickedEvent(
            accountIdParam: AccountIdParam
        ) : PredefinedTemplates() {
            override val id: EventId = id(this, 10602)
            override val params = toMap(accountIdParam)
        }
    }

    /**
     * SyvoTro only groups two leaves. Finish.ClickedEvent sends 10758 with account id, channel and
     * automation type, while Flow.ClickedEvent sends 10759 with account id and namespace.
     */
    sealed class SyvoTro : AutomationsList() {
        sealed class Finish : SyvoTro() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam,
                automationTypeParam: AutomationTypeParam
            ) : Finish() {
                override val id: EventId = id(this, 10758)
                override val params = toMap(accountIdParam, channelParam, automationTypeParam)
            }
        }
        sealed class Flow : SyvoTro() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam
            ) : Flow() {
                override val id: EventId = id(this, 10759)
                override val params = toMap(accountIdParam, namespaceParam)
            }
        }
    }
}
