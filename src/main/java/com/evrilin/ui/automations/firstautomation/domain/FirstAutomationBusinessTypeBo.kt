/*
 * Holds a business type with its optional flow name and optional list of message templates.
 */
package com.evrilin.ui.automations.firstautomation.domain

data class FirstAutomationBusinessTypeBo(
    val id: String,
    val name: String,
    val flowName: String? = null,
    val messages: List<FirstAutomationMessageTemplateBo>? = null
)
