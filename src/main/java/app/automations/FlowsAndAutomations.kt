/*
 * Pairs optional automation settings with a chunk of flows and a flag for custom flows.
 */
package app.automations

import app.messaging.FlowChunk

internal data class FlowsAndAutomations(
    val automations: BasicAutomationsBo?,
    val flows: FlowChunk,
    val hasCustomFlows: Boolean,
)
