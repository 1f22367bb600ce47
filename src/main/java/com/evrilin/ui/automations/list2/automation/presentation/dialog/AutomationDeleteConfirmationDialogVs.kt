/*
 * Marker dialog state for the automation delete confirmation; it carries no data.
 */
package com.evrilin.ui.automations.list2.automation.presentation.dialog

import com.evrilin.design.compose.dialog.DialogVs

object AutomationDeleteConfirmationDialogVs : DialogVs
