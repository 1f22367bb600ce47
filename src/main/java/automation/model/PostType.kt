package automation.model

/** The media type of an automation's post, as this copy of the automation model names it. */
typealias PostType = com.evrilin.ui.automations.list2.base.domain.AutomationBo.Post.MediaType
