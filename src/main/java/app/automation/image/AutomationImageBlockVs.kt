package app.automation.image

/** The flow editor's image block item, as this package names it. */
typealias AutomationImageBlockVs = com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs
