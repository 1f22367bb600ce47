/*
 * Builds new AutomationListVs screen states from domain data, and turns AutomationFolderBo values
 * into folder view states along the way. Every update goes through updateContent, which copies the
 * state with a newly built content value. The two update overloads keep different things: the
 * three-argument one rebuilds the whole Automations value, while the one-argument one keeps the
 * current draft, basic automations and page state and swaps only the two lists.
 */
package com.evrilin.ui.automations.list2.base.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.getValueOrNull
import com.evrilin.ui.automations.list2.automation.presentation.toObraVio
import com.evrilin.ui.automations.list2.base.domain.AutomationFolderBo
import com.evrilin.ui.automations.list2.base.domain.AutomationsAndFoldersBo
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsVs
import com.evrilin.ui.automations.list2.draftautomation.DraftAutomationVs
import com.evrilin.ui.automations.list2.folder.presentation.AutomationFolderVs

internal fun AutomationListVs.updateContent(
    content: () -> ContentBo<AutomationListVs.Automations>
): AutomationListVs {
    return copy(content = content())
}

internal fun AutomationListVs.update(
    automationsAndFolders: AutomationsAndFoldersBo?,
    draft: DraftAutomationVs?,
    basicAutomationsVs: BasicAutomationsVs?
): AutomationListVs {
    return updateContent {
        // A null automationsAndFolders yields empty folder and automation lists rather than null,
        // and any Automations field not passed here takes its constructor default.
        ContentBo.Data(
            value = AutomationListVs.Automations(
                draft = draft,
                basicAutomations = basicAutomationsVs,
                folders = automationsAndFolders?.folders?.map { it.toVs() }
                    .orEmpty()
                    .asImmutable(),
                automations = automationsAndFolders?.automations?.map { it.toObraVio() }
                    .orEmpty()
                    .asImmutable()
            )
        )
    }
}

internal fun AutomationListVs.update(
    automationsAndFolders: AutomationsAndFoldersBo?
): AutomationListVs {
    // When content holds no value yet, the lists go into a default Automations, so the result is
    // Data either way.
    val automations = content.getValueOrNull() ?: AutomationListVs.Automations()
    return updateContent {
        ContentBo.Data(
            value = automations.copy(
                folders = automationsAndFolders?.folders?.map { it.toVs() }
                    .orEmpty()
                    .asImmutable(),
                automations = automationsAndFolders?.automations?.map { it.toObraVio() }
                    .orEmpty()
                    .asImmutable()
            )
        )
    }
}

internal fun AutomationListVs.updateNewPageState(
    state: ContentBo<Unit>
): AutomationListVs {
    // Without a current value there is nothing to attach the page state to, so the state is
    // returned unchanged.
    val oldValueVs = content.getValueOrNull() ?: return this
    return updateContent {
        when (content) {
            ContentBo.Loading,
            is ContentBo.Error -> content
            is ContentBo.Data -> ContentBo.Data(
                value = oldValueVs.copy(
                    newPageState = state
                )
            )
        }
    }
}

/**
 * The path doubles as the id, which MyAutomations uses as the list key, so folder paths must be
 * distinct.
 */
internal fun AutomationFolderBo.toVs(): AutomationFolderVs {
    return AutomationFolderVs(
        id = path,
        name = title,
        path = path,
        itemsCount = itemsCount
    )
}
