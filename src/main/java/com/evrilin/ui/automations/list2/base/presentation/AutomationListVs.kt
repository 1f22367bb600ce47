/*
 * Models the automation list screen as a directory, either the root or a named folder, plus
 * loading content. The data part of that content holds an optional draft and basic automation
 * block, the folder and automation lists, and an optional new-page state.
 */
package com.evrilin.ui.automations.list2.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationObraVio
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsVs
import com.evrilin.ui.automations.list2.draftautomation.DraftAutomationVs
import com.evrilin.ui.automations.list2.folder.presentation.AutomationFolderVs

data class AutomationListVs(
    val directory: Directory,
    val content: ContentBo<Automations>,
) {

    /**
     * Every field has a default, so Automations() is an empty list with no draft, no basic block
     * and no new-page state.
     */
    data class Automations(
        val draft: DraftAutomationVs? = null,
        val basicAutomations: BasicAutomationsVs? = null,
        val folders: ImmutableList<AutomationFolderVs> = immutableListOf(),
        val automations: ImmutableList<AutomationObraVio> = immutableListOf(),
        val newPageState: ContentBo<Unit>? = null,
    )

    sealed class Directory {

        data object Root : Directory()

        data class Folder(
            val name: String,
        ) : Directory()
    }
}
