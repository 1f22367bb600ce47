/*
 * Optional click handlers for the empty view's two buttons.
 */
package com.evrilin.design.component.emptyview

class EmptyViewCallbacks2(
    val onButtonClick: ((EmptyVsReason2) -> Unit)? = null,
    val onSecondButtonClick: ((EmptyVsReason2) -> Unit)? = null,
)
