/*
 * Supplies the true/false editing UI for a custom field inside EditCufFragment: it inflates the
 * layout, looks up the radio group and text views, and connects them to an
 * EditBooleanCufViewModel. Checking a radio button pushes the value into the view model. Boolean
 * field states coming back from the view model re-check the group and fill in the description.
 * Screen states switch input on or off. onViewCreated must run before bindScreenState, because the
 * lateinit views are assigned there and using them earlier throws.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evrilin.R
import com.evrilin.android.ex.filter
import com.evrilin.android.ex.visible
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditBooleanCufViewModel

class EditBooleanCufFragmentDelegate(
    val fragment: EditCufFragment,
    val factory: ViewModelProvider.Factory
) : EditCufFragmentDelegate {

    /**
     * The view model is scoped to the hosting fragment and built by the supplied factory, so every
     * delegate created for the same fragment shares one instance.
     */
    override val viewModel by fragment.viewModels<EditBooleanCufViewModel> { factory }
    private lateinit var trueFalseGroup: RadioGroup
    private lateinit var trueRb: RadioButton
    private lateinit var falseRb: RadioButton

    private lateinit var descriptionTv: TextView
    private lateinit var errorTv: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_custom_field_boolean, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trueFalseGroup = view.findViewById(R.id.rg_true_false)

        trueRb = view.findViewById<RadioButton>(R.id.rb_true).apply {
            // Only the newly checked button reports, so the button being unchecked in the same
            // switch does not send a second, opposite value.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.onInputChanged(true)
                }
            }
        }

        falseRb = view.findViewById<RadioButton>(R.id.rb_false).apply {
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.onInputChanged(false)
                }
            }
        }

        descriptionTv = view.findViewById(R.id.tv_description)
        errorTv = view.findViewById(R.id.tv_error)

        // The observer writes into the views, so it is registered only after every view lookup
        // above has finished.
        observeState()
    }

    override fun bindScreenState(state: EditFieldScreenVs) {
        when (state) {
            is EditFieldScreenVs.Editing -> {
                trueFalseGroup.isEnabled = true
                descriptionTv.visible(true) { state.error == null }
                errorTv.bindTextValue(state.error, true)
                trueRb.isEnabled = true
                falseRb.isEnabled = true
            }
            is EditFieldScreenVs.ActionProgress -> {
                // ActionProgress and ClearProgress both disable the group and each button, so the
                // value cannot change while either operation is running.
                trueFalseGroup.isEnabled = false
                trueRb.isEnabled = false
                falseRb.isEnabled = false
            }
            is EditFieldScreenVs.ClearProgress -> {
                trueFalseGroup.isEnabled = false
                trueRb.isEnabled = false
                falseRb.isEnabled = false
            }
        }
    }

    private fun observeState() {
        // The filter passes only Boolean field states, and the safe cast narrows the type so that
        // bindFieldState receives EditCufInitialVs.Boolean.
        viewModel.fieldVs.filter { it is EditCufInitialVs.Boolean }
            .observe(fragment.viewLifecycleOwner) { (it as? EditCufInitialVs.Boolean)?.apply { bindFieldState(this) } }
    }

    private fun bindFieldState(state: EditCufInitialVs.Boolean) {
        // A null input clears both buttons, so the field shows as unset rather than defaulting to
        // false. A programmatic check also fires the button listeners above, which sends the same
        // value back through onInputChanged.
        when (state.input) {
            true -> trueFalseGroup.check(R.id.rb_true)
            false -> trueFalseGroup.check(R.id.rb_false)
            null -> trueFalseGroup.clearCheck()
        }

        descriptionTv.bindTextValue(state.description)
    }
}
