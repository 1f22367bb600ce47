/*
 * Input for switching on a page's list of flow triggers.
 */
package app.automation.flow

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger

data class Params(
    val pageId: Page.Id,
    val triggers: List<FlowTrigger>,
)
