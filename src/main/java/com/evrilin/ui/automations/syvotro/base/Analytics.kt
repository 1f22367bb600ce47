/*
 * Wraps a string unchanged as an analytics automation type parameter.
 */
package com.evrilin.ui.automations.syvotro.base

import com.mobile.analytics.generated.QuickAutomationTypeParam

fun String.toAutomationTypeParam(): QuickAutomationTypeParam {
    return QuickAutomationTypeParam(value = this)
}
