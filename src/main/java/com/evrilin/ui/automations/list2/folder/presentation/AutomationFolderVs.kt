/*
 * Holds one folder's display state; id satisfies ItemVs2, and itemsCount defaults to zero.
 */
package com.evrilin.ui.automations.list2.folder.presentation

import com.evrilin.design.compose.v2.ItemVs2

data class AutomationFolderVs(
    override val id: String,
    val path: String,
    val name: String,
    val itemsCount: Long = 0,
): ItemVs2
