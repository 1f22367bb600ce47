/*
 * Handler whose submitResult copies the presenter's value with the edited data and navigates back
 * with it under the presenter's result key.
 */
package app.cuf.edit

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel

class SubmitCufResultAction(private val presenter: EditCufViewModel<*>) : DrasaRelHandler(presenter) {

    override fun submitResult() {
        val key  = presenter.resultKey
        val value = presenter.value.copy(value= presenter.edited)
        val action = GlobalNavigationAction.BackWithResult(key, value)
        presenter.dispatchNavigation(action)
    }

}
