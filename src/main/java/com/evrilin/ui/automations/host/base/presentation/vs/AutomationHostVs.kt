/*
 * View state for the automation host, holding either a header with an optional type text and a
 * flow name, or a list of items.
 */
package com.evrilin.ui.automations.host.base.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.TextValue

sealed class AutomationHostVs {

    data class Success(
        val type: TextValue?,
        val flowName: TextValue
    ) : AutomationHostVs()

    data class Items(
        val items: List<ItemVs>
    ) : AutomationHostVs()
}
