/*
 * Lists the empty-view reasons that automations screens can report: no flows, or unpublished
 * changes.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.design.component.emptyview.EmptyVsReason2

sealed class AutomationEmptyVsReasons : EmptyVsReason2 {
    object NoFlows : AutomationEmptyVsReasons()

    object UnpublishedChanges : AutomationEmptyVsReasons()
}
