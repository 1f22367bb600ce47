/*
 * Dispatches a back-with-result action under the presenter's result key, carrying a copy of its
 * field with the value from currentValue().
 */
package app.cuf.edit

import app.channels.events.BackWithResultAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment

class SubmitFieldLambda(
    private val presenter: EditCufsBaseFragment
) {
    suspend operator fun invoke(): Unit {
        val key = presenter.resultKey
        val cuf = presenter.value.copy(value = presenter.currentValue())
        presenter.actionDispatcher
            .dispatch(
                BackWithResultAction(key, cuf)
            )
    }
}
