/*
 * Holds a list of automations and a list of folders as one value.
 */
package com.evrilin.ui.automations.list2.base.domain

data class AutomationsAndFoldersBo(
    val automations: List<AutomationBo>,
    val folders: List<AutomationFolderBo>,
)
