/*
 * Immutable snapshot of automation list state: three optional content parts plus a load status.
 */
package com.evrilin.ui.automations.list.base.domain

import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.ui.automations.base.domain.BasicAutomationsBo

/**
 * Every field has a default, so AutomationListBo() means idle with nothing loaded.
 */
data class AutomationListBo(
    val basicAutomations: BasicAutomationsBo? = null,
    val flowChunk: FlowChunk? = null,
    val folder: FlowFolder? = null,
    val status: Status = Status.Idle,
) {
    enum class Status {
        Idle, Loading, Error
    }
}
