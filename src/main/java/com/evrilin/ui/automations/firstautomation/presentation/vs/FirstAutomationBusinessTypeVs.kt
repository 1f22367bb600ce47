/*
 * Holds a business type's display name together with the id that ItemVs2 requires.
 */
package com.evrilin.ui.automations.firstautomation.presentation.vs

import com.evrilin.design.compose.v2.ItemVs2

data class FirstAutomationBusinessTypeVs(
    val name: String,
    override val id: String,
) : ItemVs2
