/*
 * Optional handlers for the main and small buttons, each given the view's reason.
 */
package com.evrilin.common.presentation.emptyview

class EmptyViewCallbacks(
    val onButtonClick: ((EmptyVsReason) -> Unit)? = null,
    val onSmallButtonClick: ((EmptyVsReason) -> Unit)? = null,
)
