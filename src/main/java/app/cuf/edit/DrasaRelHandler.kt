/*
 * Base for edit-field handlers that share one view model: subclasses supply submitResult, canLeave
 * allows leaving only when the edited and stored raw strings match, onCancel navigates back, and
 * onStart/onStop are empty hooks.
 */
package app.cuf.edit

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import com.evrilin.util.asEvent

abstract class DrasaRelHandler(private val presenter: EditCufViewModel<*>) {



    abstract fun submitResult()

    open fun canLeave() : Boolean {
        val value = presenter.value.value.rawString()
        val newValue = presenter.edited.rawString()
        if(value == newValue) return true
        // After posting this event it returns false, so the discard dialog decides whether the
        // user leaves.
        presenter.events.value = EditFieldAction.ShowConfirmDiscardDialog.asEvent()
        return false
    }



    open fun onCancel() {
        presenter.dispatchNavigation(GlobalNavigationAction.Back)
    }

    open fun onStart() {
    }

    open fun onStop() {

    }


}
