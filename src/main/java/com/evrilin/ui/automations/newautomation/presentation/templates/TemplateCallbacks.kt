/*
 * Receives a tap on a template, identified by its numeric id.
 */
package com.evrilin.ui.automations.newautomation.presentation.templates

interface TemplateCallbacks {

    fun onTemplateClick(id: Long)
}
