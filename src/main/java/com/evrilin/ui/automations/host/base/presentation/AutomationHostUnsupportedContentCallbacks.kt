/*
 * Pairs a button-click handler taking an EmptyVsReason2 with a checkbox handler taking a Boolean.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.design.component.emptyview.EmptyVsReason2

class AutomationHostUnsupportedContentCallbacks(
    val onButtonClick: (EmptyVsReason2) -> Unit,
    val onCheckBoxChanged: (Boolean) -> Unit,
)
