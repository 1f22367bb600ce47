/*
 * Fragment callback for PrineNexFragment. Index 0 renders a PrineNexInitialVs into the input
 * layout and field, then focuses the field and opens the keyboard. Any other index reads a
 * GlobalAction from a Bundle and dispatches it to the view model. Both branches return Unit.
 */
package app.prinenex

import android.os.Bundle
import app.util3.AutomationStepRunner
import app.util7.Avatar
import app.bundle.util.AppUtils
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexInitialVs

// Holds several fragment lambdas; the index selects which body runs.
class PrineNexInitLambda(
    @JvmField val fragment: PrineNexFragment,
    @JvmField val index: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (this.index) {
            0 -> {
                // A null state is ignored; otherwise the cast throws unless the state is an
                // PrineNexInitialVs.
                if (param != null) {
                    val prineNexInitialVs = param as PrineNexInitialVs
                    val inputLayout = fragment.inputLayout
                    // A missing hint or description sets the hint or helper text to null, which
                    // clears any earlier value.
                    inputLayout.hint = prineNexInitialVs.hint?.getString(fragment.requireContext())
                    inputLayout.helperText = prineNexInitialVs.description?.getString(inputLayout.context)
                    val inputField = fragment.inputField
                    TextViewBinder.bindText(inputField, prineNexInitialVs.input, false, 12)
                    // The keyboard flags are OR-ed into the existing inputType, so flags already
                    // on the field are kept.
                    inputField.inputType = inputField.inputType or AutomationStepRunner.toInputType(prineNexInitialVs.keyboardType)
                    fragment.inputField.requestFocus()
                    Avatar.showKeyboard(fragment, fragment.inputField)
                }
            }
            else -> {
                val bundle = param as Bundle
                // A bundle without this key yields null and nothing is dispatched; an argument
                // that is not a Bundle fails the cast above.
                val globalAction = AppUtils.getParcelableCompat(bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY")
                if (globalAction != null) {
                    fragment.viewModel().actions.dispatch(globalAction)
                }
            }
        }
        return Unit
    }
}
