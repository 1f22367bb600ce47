/*
 * Binds canLoadPrevPage of a MessageListViewModel2 receiver as a zero-argument function value;
 * invoke casts the stored receiver and returns its Boolean.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CanLoadPrevPageReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, MessageListViewModel2::class.java, "canLoadPrevPage", "canLoadPrevPage()Z", 0),
    Function0<Any?> {

    override fun invoke(): Boolean {
        return (this.receiver as MessageListViewModel2).canLoadPrevPage()
    }
}
