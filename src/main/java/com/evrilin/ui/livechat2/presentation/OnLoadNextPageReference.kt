/*
 * Binds onLoadNextPage of a MessageListViewModel2 receiver as a zero-argument function; each
 * invoke casts the stored receiver and calls it.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnLoadNextPageReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, MessageListViewModel2::class.java, "onLoadNextPage", "onLoadNextPage()V", 0),
    Function0<Any?> {

    override fun invoke() {
        (this.receiver as MessageListViewModel2).onLoadNextPage()
    }
}
