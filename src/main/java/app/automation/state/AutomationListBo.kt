/*
 * Holds the loaded state of one automation folder; the secondary constructor starts with no data
 * and LoadState.Loading.
 */
package app.automation.state

import app.automations.BasicAutomationsBo
import app.messaging.AutomationFolder
import app.messaging.FlowChunk

data class AutomationListBo(
    val basicAutomations: BasicAutomationsBo?,
    val flowChunk: FlowChunk?,
    val folder: AutomationFolder?,
    val status: LoadState
) {

    constructor(folder: AutomationFolder) : this(null, null, folder, LoadState.Loading)

}
