package app.automation.userinput

/**
 * The user-input block's reply header (title, subtitle, icon) under the name the decompiled
 * files of this package use: it is AutomationUserInputBlockVs.ReplyVs.
 */
typealias ReplyVsHeader = com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockVs.ReplyVs
