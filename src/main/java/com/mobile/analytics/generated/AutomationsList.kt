package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Leaf names such as ClickedEvent and OpenedEvent repeat across branches. Only the enclosing
 * classes tell them apart, so always refer to them fully qualified.
 */
sealed class AutomationsList : Event() {
    /**
     * User clicked on AL Closed Event element on Automation List screen
     */
    class ClosedEvent(
        accountIdParam: AccountIdParam,
    ): AutomationsList() {
        /**
         * The id is hard-coded per class. No two classes in this hierarchy share one, so copying a
         * class means giving it a new id.
         */
        override val id: EventId = id(10438)
        /**
         * The constructor arguments are not kept as properties. baseParams is computed once when
         * the object is built, and it is the only place they survive.
         */
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

    /**
     * User clicked on AL Conversation Starters Clicked Event element on Automation List screen
     */
    sealed class LanviNia : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): LanviNia() {
            override val id: EventId = id(10442)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * User clicked on AL Default Reply Clicked Event element on Automation List screen
     */
    sealed class DefaultReply : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): DefaultReply() {
            override val id: EventId = id(10441)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class SyvoTro : AutomationsList() {
        sealed class Finish : SyvoTro() {
            /**
             * User clicked on AL Finish Easy Builder Clicked Event element on Automation List screen
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                channelParam: ChannelParam,
                automationTypeParam: AutomationTypeParam,
            ): Finish() {
                override val id: EventId = id(10758)
                /**
                 * The three parameters go to toMap in the same order the constructor declares
                 * them.
                 */
                override val baseParams: Map<String, Any> = toMap(accountIdParam,channelParam,automationTypeParam)
            }
        }

        /**
         * This is SyvoTro.Flow, not the AutomationsList.Flow below. It has its own id and
         * takes namespaceParam instead of a flow name and channels.
         */
        sealed class Flow : SyvoTro() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                namespaceParam: NamespaceParam,
            ): Flow() {
                override val id: EventId = id(10759)
                override val baseParams: Map<String, Any> = toMap(accountIdParam,namespaceParam)
            }
        }
    }

    /**
     * User clicked on AL Flow Clicked Event element on Automation List screen
     */
    sealed class Flow : AutomationsList() {
        /**
         * This is different from SyvoTro.Flow.ClickedEvent above (id 10759). An unqualified
         * reference could pick the wrong one.
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            flowNameParam: FlowNameParam,
            flowChannelsParam: FlowChannelsParam,
        ): Flow() {
            override val id: EventId = id(10443)
            override val baseParams: Map<String, Any> = toMap(accountIdParam,flowNameParam,flowChannelsParam)
        }
    }

    /**
     * User clicked on AL Folder Clicked Event element on Automation List screen
     */
    sealed class Folder : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): Folder() {
            override val id: EventId = id(10444)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * User clicked on AL Follow to DM Clicked Event element on Automation List screen
     */
    sealed class FollowToDm : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): FollowToDm() {
            override val id: EventId = id(10862)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    sealed class Item : AutomationsList() {
        sealed class RightIcon : Item() {
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                typeParam: TypeParam,
            ): RightIcon() {
                override val id: EventId = id(10445)
                override val baseParams: Map<String, Any> = toMap(accountIdParam,typeParam)
            }
        }
    }

    sealed class New : AutomationsList() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): New() {
            override val id: EventId = id(10440)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }

    /**
     * This top-level OpenedEvent uses id 10437. PredefinedTemplates.OpenedEvent is a separate
     * class with id 10601 and the same single parameter.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
    ): AutomationsList() {
        override val id: EventId = id(10437)
        override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

    sealed class PredefinedTemplates : AutomationsList() {
        class AllTemplatesClickedEvent(
            accountIdParam: AccountIdParam,
        ): PredefinedTemplates() {
            override val id: EventId = id(10602)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }

        class OpenedEvent(
            accountIdParam: AccountIdParam,
        ): PredefinedTemplates() {
            override val id: EventId = id(10601)
            override val baseParams: Map<String, Any> = toMap(accountIdParam)
        }
    }
}
