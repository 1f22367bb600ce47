/*
 * Declares one analytics event, a click on Done, nested under the sealed Done group. It uses id
 * number 10726 and sends only the account id.
 */
package com.mobile.analytics.event

sealed class WebviewFlowBuilder : Event() {
    sealed class Done : WebviewFlowBuilder() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): WebviewFlowBuilder.Done() {
            override val id = id(10726)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    
}
