package automation.model

/** The automation's status, as this copy of the automation model names it. */
typealias AutomationStatus = com.evrilin.ui.automations.list2.base.domain.AutomationBo.Status
