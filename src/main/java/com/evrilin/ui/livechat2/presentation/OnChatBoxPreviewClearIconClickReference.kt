/*
 * Binds onChatBoxPreviewClearIconClick of a MessageListViewModel2 receiver as a one-argument
 * function value; invoke casts the receiver and passes its argument on unchanged.
 */
package com.evrilin.ui.livechat2.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnChatBoxPreviewClearIconClickReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MessageListViewModel2::class.java,
        "onChatBoxPreviewClearIconClick",
        "onChatBoxPreviewClearIconClick(Ljava/lang/Object;)V",
        0
    ),
    Function1<Any?, Any?> {

    /**
     * The argument may be null and is forwarded as it is; the result is Unit.
     */
    override fun invoke(p1: Any?) {
        (this.receiver as MessageListViewModel2).onChatBoxPreviewClearIconClick(p1)
    }
}
