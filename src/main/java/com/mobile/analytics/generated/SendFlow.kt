/*
 * Defines the send flow events in three groups: InputBar events for a send attempt, a list loaded
 * event, and events for opening a folder and selecting a flow. Every event takes an AccountIdParam
 * plus one or two other params, and toMap turns them into baseParams alongside a fixed EventId.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class SendFlow : Event() {
    /**
     * All four input bar events take the same account and channel params and differ only in class
     * and id, so the class alone separates start, success, error and cancel.
     */
    sealed class InputBar : SendFlow() {
        class CancelSendEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ) : InputBar() {
            override val id: EventId = id(10023)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
        }
        class ErrorEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ) : InputBar() {
            override val id: EventId = id(10022)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
        }
        class StartEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ) : InputBar() {
            override val id: EventId = id(10021)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
        }
        class SuccessEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam,
        ) : InputBar() {
            override val id: EventId = id(10020)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, channelParam)
        }
    }
    /**
     * Inside SendFlow this name shadows kotlin.collections.List, so code added in this class that
     * needs the standard List type must qualify it.
     */
    sealed class List : SendFlow() {
        class LoadedEvent(
            accountIdParam: AccountIdParam,
            countParam: CountParam,
        ) : List() {
            override val id: EventId = id(10580)
            override val baseParams: Map<String, Any> = toMap(accountIdParam, countParam)
        }
    }
    class OpenFolderEvent(
        accountIdParam: AccountIdParam,
        depthParam: DepthParam,
    ) : SendFlow() {
        override val id: EventId = id(10019)
        override val baseParams: Map<String, Any> = toMap(accountIdParam, depthParam)
    }
    /**
     * Unlike the other events here, this one passes three params to toMap: account, namespace and
     * runs count.
     */
    class SelectFlowEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        runsCountParam: RunsCountParam,
    ) : SendFlow() {
        override val id: EventId = id(10018)
        override val baseParams: Map<String, Any> = toMap(accountIdParam, namespaceParam, runsCountParam)
    }
}
