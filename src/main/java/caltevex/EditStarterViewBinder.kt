/*
 * Applies values to EditConversationStarterFragment according to caseIndex. Index 0 sets the
 * toolbar icon, input counter and keyboard from the initial view state. Index 1 binds a
 * ChannelStatus caption and label. Any other index reads a GlobalAction from a Bundle and passes
 * it to the view model's globalActions.
 */
package caltevex

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import app.bundle.util.AppUtils
import app.keyboard.showKeyboard
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterFragment
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs

class EditStarterViewBinder(
	private val fragment: EditConversationStarterFragment,
	private val caseIndex: Int
) : (Any?) -> Unit {

	override fun invoke(param: Any?) {
		when (caseIndex) {
			0 -> {
				// In cases 0 and 1 a null param is ignored, and a param of any other type makes
				// the cast throw ClassCastException.
				if (param != null) {
					val vs = param as EditFieldScreenInitialVs
					with(fragment) {
						with(toolbar) {
							setNavigationIcon(vs.closeIcon)
						}
						with(inputLayout) {
							isCounterEnabled = true
							counterMaxLength = STARTER_MAX_LENGTH
						}
						inputField.requestFocus()
						showKeyboard(inputField)
					}
				}
			}
			1 -> {
				if (param != null) {
					val status = param as ChannelStatus
					with(fragment.inputField) {
						TextViewBinder.bindText(this, status.caption)
						// Or-ing keeps any flags already set and adds multi-line text input.
						inputType = inputType or (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
						// Appending keeps existing filters. The STARTER_MAX_LENGTH cap matches the
						// counter maximum set in case 0.
						filters = filters + InputFilter.LengthFilter(STARTER_MAX_LENGTH)
					}
					TextViewBinder.bindText(fragment.labelTv, status.label)
				}
			}
			else -> {
				// A missing key or a missing action yields null, and in that case nothing is
				// dispatched.
				val action: GlobalAction? = AppUtils.getParcelable(
					param as Bundle,
					GlobalAction::class.java,
					"GLOBAL_EXCEPTION_DIALOG_KEY"
				)
				if (action != null) {
					fragment.viewModel.globalActions.handle(action)
				}
			}
		}
	}
}
