/*
 * Screen event handlers for back and template taps, plus the inherited error-placeholder retry and
 * support actions.
 */
package com.evrilin.ui.automations.templates2.presentation

import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholderCallbacks

interface TemplatesScreenCallbacks : ErrorPlaceholderCallbacks {
    fun onBackClick()

    fun onTemplateClick(id: Long)
}
