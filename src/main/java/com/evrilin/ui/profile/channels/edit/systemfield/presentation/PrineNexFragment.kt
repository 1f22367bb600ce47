package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.evrilin.R
import com.evrilin.android.ex.parcelable
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.BackPressedDelegateShouldLeaveActivity
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ex.showIme
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.EditFieldFragment
import com.evrilin.ui.field.edit.presentation.EditFieldViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Edits a subscriber's email or phone field. The screen's mode and text come from the
 * PrineNexParams arguments.
 */
class PrineNexFragment : EditFieldFragment(R.layout.fragment_edit_field) {

    private val params: PrineNexParams by deeplinkParams()

    /** From the base's injected factory (the Dagger graph binds PrineNexViewModel in its view model map). */
    private val viewModel: PrineNexViewModel by viewModels { factory }

    lateinit var inputLayout: TextInputLayout
    lateinit var inputField: EditText

    /**
     * A global exception dialog's action goes back to the view model, back asks the view model
     * whether the screen may leave (it asks to discard changes first), and its navigation is
     * observed while the view exists.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        BackPressedDelegateShouldLeaveActivity { viewModel.onBackPressed() },
        NavigationObserverDelegate { viewModel },
    )

    override fun getViewModel(): EditFieldViewModel<*, *> = viewModel

    /** Copies the arguments into the view model (which posts the initial view states) before any observer starts. */
    override fun setArgs() {
        viewModel.setParams(params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout).apply {
            // The clear is tracked before the field is emptied.
            setEndIconOnClickListener {
                viewModel.onClearIconClicked()
                inputField.text.clear()
            }
        }
        inputField = view.findViewById<TextInputEditText>(R.id.input_field).apply {
            doAfterTextChanged { viewModel.onInputChanged(it.toString()) }
        }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, while
        // the fragment itself may live on.
        viewModel.fieldVs.observe(viewLifecycleOwner) { vs -> vs?.let(::bindFieldVs) }
        // The key must match the one used by whoever sets the "replace_field" result.
        setFragmentResultListener("replace_field") { key, result ->
            result.parcelable<Action>(key)?.let(viewModel::onReplaceFieldResult)
        }
    }

    /** Hint, helper text, the value and the keyboard of the field kind; the field then takes focus with the keyboard shown. */
    private fun bindFieldVs(vs: PrineNexInitialVs) {
        inputLayout.hint = vs.hint?.getString(requireContext())
        inputLayout.helperText = vs.description?.getString(inputLayout.context)
        TextViewBinder.bindText(inputField, vs.input, false, 12)
        // Keyboard flags are combined with or, so flags already on the field stay set.
        inputField.inputType = inputField.inputType or vs.keyboardType.toInputType()
        inputField.requestFocus()
        showIme(inputField)
    }

    /**
     * The base class renders the buttons first. Editing enables input again and shows its error
     * (none clears it), while both progress states lock it.
     */
    override fun bindScreenState(state: EditFieldScreenVs) {
        super.bindScreenState(state)
        when (state) {
            is EditFieldScreenVs.Editing -> {
                inputLayout.isEnabled = true
                inputLayout.error = state.error?.getString(requireContext())
            }
            is EditFieldScreenVs.ActionProgress, is EditFieldScreenVs.ClearProgress -> inputLayout.isEnabled = false
        }
    }
}
