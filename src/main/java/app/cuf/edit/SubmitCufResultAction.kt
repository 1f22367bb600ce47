package app.cuf.edit

import app.channels.events.BackWithResultAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment

class SubmitCufResultAction(private val presenter: EditCufsBaseFragment) : DrasaRelHandler(presenter) {

    override fun submitResult() {
        val key  = presenter.resultKey
        // Keeps the other fields of the current value and replaces only the value with the newly
        // built one.
        val value = presenter.value.copy(value= presenter.buildValue())
        val action = BackWithResultAction(key, value)
        presenter.actions.send(action)
    }

}
