/*
 * Handles a LiveData value for BaseCufFragment according to kind. Kind 0 treats the value as an
 * Action and shows the matching dialog or passes it to handleAction. Kind 1 binds the initial
 * title and button texts. Any other kind renders a CufViewState. For kinds other than 0, a null
 * value is ignored.
 */
package app.field.edit

import com.evrilin.design.value.bindText
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import cufstate.CufViewState
import dialogs.ErrorDialog
import keyboard.hideKeyboard

class EditFieldCallback(private val fragment: BaseCufFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 has no null check, so a null action makes this cast fail.
                val action = value as Action
                when (action) {
                    is EditFieldAction.ShowConfirmClearDialog ->
                        ClearFieldConfirmDialog().show(fragment.childFragmentManager, "confirm_clear_field")

                    is EditFieldAction.ShowConfirmDiscardDialog -> {
                        // The keyboard is hidden before the discard dialog opens; clear and viewer
                        // dialogs leave it as it is.
                        fragment.hideKeyboard()
                        DiscardChangesConfirmDialog().show(fragment.childFragmentManager, "confirm_discard_changes")
                    }

                    is EditFieldAction.ShowYouAreViewerDialog ->
                        ErrorDialog().show(fragment.childFragmentManager, "dialog_forbidden")

                    else -> fragment.handleAction(action)
                }
            }

            // The clear text is set only when the layout has a clear button.
            1 -> value?.let {
                val vs = it as EditFieldScreenInitialVs
                with(fragment) {
                    titleView.bindText(vs.title)
                    actionView.setTitle(vs.actionTitle)
                    clearView?.setTitle(vs.clearTitle)
                }
            }

            else -> value?.let { fragment.renderState(it as CufViewState) }
        }
    }
}
