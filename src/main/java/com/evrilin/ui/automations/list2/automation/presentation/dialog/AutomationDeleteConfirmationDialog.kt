/*
 * Shows an alert asking the user to confirm deleting an automation, with a localized title,
 * message and two buttons. Each outcome is forwarded to the matching method on the callbacks
 * object.
 */
package com.evrilin.ui.automations.list2.automation.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.dialog.alert.AlertDialog

@Composable
fun AutomationDeleteConfirmationDialog(
    callbacks: AutomationDeleteConfirmationCallbacks
) {
    // stringResource reads these during composition, so the text follows the current locale and
    // configuration.
    val title = stringResource(R.string.automation_list_dialog_delete_flow_title)
    val message = stringResource(R.string.automation_list_dialog_delete_flow_message)
    val accept = stringResource(R.string.automation_list_dialog_delete_flow_accept_action)
    val decline = stringResource(R.string.automation_list_dialog_delete_flow_decline_action)

    // Dismissal has its own callback, separate from decline, so the caller can tell the two
    // outcomes apart.
    AlertDialog(
        title = title,
        text = message,
        acceptButtonText = accept,
        declineButtonText = decline,
        onAccept = callbacks::onAutomationDeleteAccepted,
        onDecline = callbacks::onAutomationDeleteDeclined,
        onDismiss = callbacks::onAutomationDeleteDismissed,
    )
}
