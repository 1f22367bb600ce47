/*
 * Suspend callable that sets the fragment's action state: kind 0 sets CufDisabledState, and any
 * other kind sets CufLoadingState.
 */
package app.cuf.edit

import app.cuf.state.CufDisabledState
import app.cuf.state.CufLoadingState
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment

class EmitActionLambda(private val presenter: EditCufsBaseFragment, private val kind: Int) {

    operator suspend fun invoke() {
        when (kind) {
            0 -> this.presenter.action.value = CufDisabledState
            else -> this.presenter.action.value = CufLoadingState
        }
    }

}
