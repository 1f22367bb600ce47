/*
 * Inflates the edit-field layout and wires its text input to an EditTextOrNumberCufViewModel: each
 * text edit is pushed to onInputChanged, the end icon calls onClearIconClicked, and the view
 * model's LiveData drives the layout back. Views are looked up first and observation starts after,
 * so the lateinit fields exist before any state arrives. A TextOrNumber state from fieldVs fills
 * the hint, helper text, input and keyboard type, while bindScreenState switches the enabled
 * state, error text and end icon.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.showIme
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.toInputType
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditTextOrNumberCufViewModel
import com.evrilin.design.R as DesignR

abstract class EditTextOrNumberCufFragmentDelegate(
    open val fragment: EditCufFragment,
    open val factory: ViewModelProvider.Factory
) : EditCufFragmentDelegate {

    /**
     * Both are set in onViewCreated(View); reading either before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var inputField: EditText
    protected lateinit var inputLayout: TextInputLayout

    abstract override val viewModel: EditTextOrNumberCufViewModel<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.content_edit_field, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before observeState, because bindFieldState reads inputLayout and inputField as
        // soon as LiveData delivers a value.
        onViewCreated(view)
        observeState()
    }

    protected open fun onViewCreated(view: View) {
        inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout).apply {
            setEndIconOnClickListener {
                viewModel.onClearIconClicked()
                // Clearing the Editable fires afterTextChanged, so the view model also receives an
                // empty string through onInputChanged.
                inputField.text.clear()
            }
        }

        inputField = view.findViewById<TextInputEditText>(R.id.input_field).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onInputChanged(s.toString())
                }
            })
        }
    }

    override fun bindScreenState(state: EditFieldScreenVs) {
        when (state) {
            is EditFieldScreenVs.Editing -> {
                inputLayout.isEnabled = true
                inputLayout.error = state.error?.getString(fragment.requireContext())
                // The clear icon is shown only while the action is enabled; null removes it.
                inputLayout.endIconDrawable = if (state.actionEnabled) fragment.drawable(DesignR.drawable.ic_clear_mobile) else null
            }
            is EditFieldScreenVs.ClearProgress,
            is EditFieldScreenVs.ActionProgress -> {
                // Disabling the layout blocks input while a clear or action request runs.
                inputLayout.isEnabled = false
            }
        }
    }

    private fun observeState() {
        viewModel.fieldVs.observe(fragment.viewLifecycleOwner) {
            // Other variants of fieldVs are ignored by this delegate.
            if (it !is EditCufInitialVs.TextOrNumber) return@observe
            bindFieldState(it)
        }
    }

    private fun bindFieldState(state: EditCufInitialVs.TextOrNumber) {
        inputLayout.hint = state.hint?.getString(fragment.requireContext())
        inputLayout.helperText = state.description?.getString(inputLayout.context)

        inputField.bindTextValue(state.input)
        // Puts the cursor after the last character, e.g. at index 5 for text of length 5.
        inputField.setSelection(inputField.length())
        // OR-ing keeps the flags already on the field and adds those for the keyboard type.
        inputField.inputType = inputField.inputType or state.keyboardType.toInputType()
        inputField.requestFocus()

        fragment.showIme(inputField)
    }
}
