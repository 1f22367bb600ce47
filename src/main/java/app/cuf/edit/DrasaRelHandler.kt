package app.cuf.edit

import app.channels.events.NavigationAction
import app.compose.support.ConsumableEvent
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment

abstract class DrasaRelHandler(private val presenter: EditCufsBaseFragment) {



    abstract fun submitResult()

    /**
     * Leaving is allowed when the raw strings match; otherwise the discard dialog is requested and
     * leaving is blocked.
     */
    open fun canLeave() : Boolean {
        val value = presenter.value.value.rawString()
        val newValue = presenter.buildValue().rawString()
        if(value == newValue) return true
        presenter.events.value = ConsumableEvent(EditFieldAction.ShowConfirmDiscardDialog)
        return false
    }



    /**
     * Cancel navigates away without sending a result.
     */
    open fun onCancel() {
        presenter.actions.send(NavigationAction)
    }

    open fun onStart() {
    }

    open fun onStop() {

    }


}
