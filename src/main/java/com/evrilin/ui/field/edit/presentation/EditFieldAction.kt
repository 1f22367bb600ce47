/*
 * A closed set of parcelable singleton actions for field editing: requests to show the discard,
 * clear or viewer dialogs, and the confirm or cancel outcome of a replace.
 */
package com.evrilin.ui.field.edit.presentation

import android.os.Parcelable
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditFieldAction : Action {

    @Parcelize
    object ShowConfirmDiscardDialog : EditFieldAction(), Parcelable

    @Parcelize
    object ReplaceConfirm : EditFieldAction(), Parcelable

    @Parcelize
    object ReplaceCancel : EditFieldAction(), Parcelable

    @Parcelize
    object ShowYouAreViewerDialog : EditFieldAction(), Parcelable

    @Parcelize
    object ShowConfirmClearDialog : EditFieldAction(), Parcelable
}
