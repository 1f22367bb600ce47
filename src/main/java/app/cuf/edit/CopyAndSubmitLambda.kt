/*
 * Clears the edited value, then dispatches a back-with-result action carrying a copy of the
 * presenter's field with its value from currentValue().
 */
package app.cuf.edit

import app.channels.events.BackWithResultAction
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment

class CopyAndSubmitLambda(
    private val presenter: EditCufsBaseFragment
) {
    suspend operator fun invoke(): Unit {
        // Each branch copies the current value with its first constructor parameter set to null;
        // because the when is assigned, it must cover every subtype.
        presenter.editedValue = when (val value = presenter.currentValue()) {
            is CufBo.Value.Text -> value.copy(null)
            is CufBo.Value.Boolean -> value.copy(null)
            is CufBo.Value.Number -> value.copy(null)
            is CufBo.Value.Date -> value.copy(null)
            is CufBo.Value.DateTime -> value.copy(null)
        }

        val key = presenter.resultKey
        // currentValue() is called again after editedValue is assigned, so the result carries
        // whatever it returns at that point.
        val cuf = presenter.value.copy(value = presenter.currentValue())
        presenter.actionDispatcher
            .dispatch(
                BackWithResultAction(key, cuf)
            )
    }
}
