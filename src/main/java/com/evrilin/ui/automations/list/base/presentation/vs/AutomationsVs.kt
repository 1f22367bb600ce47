/*
 * Sealed view state with two variants, each overriding the shared items list, so callers can read
 * items without matching on the variant.
 */
package com.evrilin.ui.automations.list.base.presentation.vs

import com.evrilin.design.base.ItemVs

sealed class AutomationsVs {

    abstract val items: List<ItemVs>

    data class AutomationsAndFlows(
        override val items: List<ItemVs>,
    ) : AutomationsVs()

    data class PromoTemplates(
        override val items: List<ItemVs>,
    ) : AutomationsVs()
}
