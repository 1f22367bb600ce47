/*
 * Drives the date variant of the custom-field edit screen. It turns the shared edit layout's text
 * input into a read-only, clickable field with a calendar icon. Clicks and picked dates go to a
 * view model scoped to the host fragment. The initial Date view state fills the hint, helper text
 * and text, dateState replaces the text after picks, and screen states toggle enabled and error.
 * onViewCreated must run first, because the observers and bindScreenState use its lateinit views.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.android.ex.drawable
import com.evrilin.android.ex.drawableAttr
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateCufViewModel

class EditDateCufFragmentDelegate(
    val fragment: EditCufFragment,
    val factory: ViewModelProvider.Factory
) : EditCufFragmentDelegate, DatePickerResultReceiver {

    /**
     * Set in onViewCreated; using either view earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inputLayout: TextInputLayout
    private lateinit var inputField: EditText

    /**
     * Created lazily on first access, scoped to the host fragment and built with the supplied
     * factory.
     */
    override val viewModel by fragment.viewModels<EditDateCufViewModel> { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.content_edit_field, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout).apply {
            endIconDrawable = fragment.drawable(com.evrilin.design.R.drawable.ic_calendar)
        }
        inputField = view.findViewById<TextInputEditText>(R.id.input_field).apply {
            background = fragment.drawableAttr(androidx.appcompat.R.attr.selectableItemBackground)

            // The field only opens a date picker on click, it is never typed into
            isFocusable = false
            isCursorVisible = false
        }

        observeState()
        observeDateState()
    }

    private fun observeState() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; non-Date states
        // are ignored.
        viewModel.fieldVs.observe(fragment.viewLifecycleOwner) { state ->
            when (state) {
                is EditCufInitialVs.Date -> bindFieldState(state)
                else -> return@observe
            }
        }
    }

    private fun observeDateState() {
        viewModel.dateState.observe(fragment.viewLifecycleOwner) { text ->
            text?.let(inputField::bindTextValue)
        }
    }

    private fun bindFieldState(state: EditCufInitialVs.Date) {
        // Runs on every Date emission, before the views are filled.
        viewModel.onBindInitialState()

        inputLayout.hint = state.hint?.getString(fragment.requireContext())
        inputLayout.helperText = state.description?.getString(inputLayout.context)

        inputField.bindTextValue(state.input)
        // Each bind replaces the previous listener rather than adding one.
        inputField.setOnClickListener { viewModel.onDateClicked() }
    }

    override fun bindScreenState(state: EditFieldScreenVs) {
        when (state) {
            is EditFieldScreenVs.Editing -> {
                inputLayout.isEnabled = true
                inputLayout.error = state.error?.getString(fragment.requireContext())
            }

            is EditFieldScreenVs.ActionProgress,
            is EditFieldScreenVs.ClearProgress -> {
                // The error shown during Editing is not cleared here, so it stays visible while
                // disabled.
                inputLayout.isEnabled = false
            }
        }
    }

    override fun onDatePicked(date: Long) {
        // The picker's Long value is passed on unchanged.
        viewModel.onDateChanged(date)
    }
}
