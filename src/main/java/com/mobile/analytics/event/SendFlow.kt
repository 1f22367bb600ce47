/*
 * Analytics events for the send-flow screen: selecting a flow, opening a folder, the input bar's
 * start, success, error and cancel events, and the list load. Each leaf event passes its own code
 * to id and gives its constructor params to toMap, so params is fixed once the object is built.
 * The nested sealed classes only group events and cannot be created themselves.
 */
package com.mobile.analytics.event

sealed class SendFlow : Event() {
    class SelectFlowEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        runsCountParam: RunsCountParam
    ) : SendFlow() {
        override val id = id(this, 10018)
        override val params = toMap(accountIdParam, namespaceParam, runsCountParam)
    }

    class OpenFolderEvent(
        accountIdParam: AccountIdParam,
        depthParam: DepthParam
    ) : SendFlow() {
        override val id = id(this, 10019)
        override val params = toMap(accountIdParam, depthParam)
    }

    /**
     * Start, success, error and cancel-send all take the same two params, so only their class and
     * id code tell them apart.
     */
    sealed class InputBar : SendFlow() {
        class SuccessEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ) : InputBar() {
            override val id = id(this, 10020)
            override val params = toMap(accountIdParam, channelParam)
        }

        class StartEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ) : InputBar() {
            override val id = id(this, 10021)
            override val params = toMap(accountIdParam, channelParam)
        }

        class ErrorEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ) : InputBar() {
            override val id = id(this, 10022)
            override val params = toMap(accountIdParam, channelParam)
        }

        class CancelSendEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ) : InputBar() {
            override val id = id(this, 10023)
            override val params = toMap(accountIdParam, channelParam)
        }
    }

    /**
     * Because this class is named List, inside SendFlow it hides kotlin.collections.List, so code
     * nested here that means the standard List must qualify it.
     */
    sealed class List : SendFlow() {
        class LoadedEvent(
            accountIdParam: AccountIdParam,
            countParam: CountParam
        ) : List() {
            override val id = id(this, 10580)
            override val params = toMap(accountIdParam, countParam)
        }
    }
}
