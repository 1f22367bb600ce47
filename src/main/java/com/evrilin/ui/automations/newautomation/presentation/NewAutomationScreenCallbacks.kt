/*
 * Combines the trigger, template and error-placeholder callback sets with back navigation, so that
 * one implementation handles every action of the new-automation screen.
 */
package com.evrilin.ui.automations.newautomation.presentation

import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholderCallbacks
import com.evrilin.ui.automations.newautomation.presentation.templates.TemplateCallbacks
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggersCallbacks

interface NewAutomationScreenCallbacks :
  TriggersCallbacks,
  TemplateCallbacks,
  ErrorPlaceholderCallbacks {
  fun onBackClick()
}
