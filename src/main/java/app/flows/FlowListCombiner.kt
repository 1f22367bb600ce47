/*
 * Turns database rows for flows and folders into one AutomationsAndFolders value. Flows go through
 * AutomationMapper, and each AutomationFolderBo is built from path, title and itemsCount in that
 * order; input order is kept, and empty lists give empty results.
 */
package app.flows

import app.automation3.AutomationDbo
import app.automation3.AutomationFolderDbo
import app.automation3.AutomationMapper
import automation.model.AutomationFolderBo
import automation.model.AutomationsAndFolders

internal class FlowListCombiner {

    operator fun invoke(
        flows: List<AutomationDbo>,
        folders: List<AutomationFolderDbo>
    ): AutomationsAndFolders {
        return AutomationsAndFolders(
            automations = flows.map { AutomationMapper.fromEntity(automation = it) },
            folders = folders.map { AutomationFolderBo(it.path, it.title, it.itemsCount) }
        )
    }
}
