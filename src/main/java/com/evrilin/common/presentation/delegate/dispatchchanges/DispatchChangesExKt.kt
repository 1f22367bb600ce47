/*
 * Builds a ShowAlertDialog navigation action that asks the user to confirm discarding changes. Its
 * key is KEY_DIALOG_DISCARD_CHANGES, so the choice comes back to
 * DiscardChangesDialogResultHandlerDelegate. Accept maps to DiscardChangesAction.Accept and
 * decline to Decline. The title and button texts default to string resources, and the message is
 * omitted unless one is given.
 */
package com.evrilin.common.presentation.delegate.dispatchchanges

import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.action.DiscardChangesAction

fun GlobalNavigationAction.ShowAlertDialog.Companion.discardChangesDialog(
    title: TextValue = R.string.discard_changes_confirmation_title.toTextValueResource(),
    message: TextValue? = null,
    acceptText: TextValue = R.string.discard_changes_confirmation_accept.toTextValueResource(),
    declineText: TextValue = R.string.discard_changes_confirmation_decline.toTextValueResource(),
) = GlobalNavigationAction.ShowAlertDialog(
    key = KEY_DIALOG_DISCARD_CHANGES,
    params = AlertDialogParams(
        title = title,
        message = message,
        acceptText = acceptText,
        acceptAction = DiscardChangesAction.Accept,
        declineText = declineText,
        declineAction = DiscardChangesAction.Decline,
    )
)
