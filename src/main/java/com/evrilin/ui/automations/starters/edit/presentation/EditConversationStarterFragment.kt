/*
 * Shows one text field for a conversation starter and passes edits to
 * EditConversationStarterViewModel, which it hands to EditFieldFragment through getViewModel.
 * setArgs copies the nav args into the view model. Typed or cleared text goes to onInputChanged.
 * The view model answers with fieldVs, which fills the field and label, and with screen states
 * that bindScreenState applies to the input layout. Back presses and navigation go through the
 * listed lifecycle delegates.
 */
package com.evrilin.ui.automations.starters.edit.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.ui.field.edit.presentation.EditFieldFragment
import com.evrilin.ui.field.edit.presentation.EditFieldViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.android.ex.drawable

class EditConversationStarterFragment : EditFieldFragment(
    R.layout.fragment_edit_starter
) {
    /**
     * factory is not declared here; viewModels builds the view model with it on first access,
     * scoped to this fragment.
     */
    private val viewModel: EditConversationStarterViewModel by viewModels {
        factory
    }

    private val navArgs: EditConversationStarterFragmentArgs by navArgs()

    /**
     * The discard-changes dialog's result is handled by EditFieldFragment (onDiscardChangesConfirmed);
     * back asks the view model whether the screen may leave, and its navigation is observed while the
     * view exists.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    /**
     * These are assigned in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputLayout: TextInputLayout
    internal lateinit var inputField: EditText
    private lateinit var labelView: TextView

    override fun getViewModel(): EditFieldViewModel<*, *> = viewModel

    /**
     * Editing re-enables the layout and shows its error, if any, while both progress states
     * disable it, so input is blocked while an action or a clear runs.
     */
    override fun bindScreenState(state: EditFieldScreenVs) {
        super.bindScreenState(state)
        when (state) {
            is EditFieldScreenVs.Editing -> with(inputLayout) {
                isEnabled = true
                error = state.error?.getString(requireContext())
                // The clear icon shows only while actionEnabled is true, and false removes the
                // icon.
                endIconDrawable = if (state.actionEnabled) {
                    this@EditConversationStarterFragment.drawable(R.drawable.ic_clear_mobile)
                } else {
                    null
                }
            }
            is EditFieldScreenVs.ActionProgress -> inputLayout.isEnabled = false
            is EditFieldScreenVs.ClearProgress -> inputLayout.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputLayout = view.findViewById<TextInputLayout>(R.id.input_layout).apply {
            // Clearing the text fires the text-changed listener below, so the view model receives
            // an empty string.
            setEndIconOnClickListener { inputField.text.clear() }
        }
        inputField = view.findViewById<TextInputEditText>(R.id.input_field).apply {
            addTextChangedListener {
                viewModel.onInputChanged(it.toString())
            }
        }
        labelView = this.view?.findViewById<View>(R.id.tv_label) as TextView

        viewModel.fieldVs.observe(viewLifecycleOwner) {
            // setText fires the listener added above, so each fieldVs emission is also passed back
            // to onInputChanged.
            inputField.setText(it.textInput.getString(requireContext()))
            labelView.text = it.textLabel.getString(requireContext())
        }
    }

    /**
     * Nav args are copied into the view model before anything reads them (setParams sets the page,
     * starter, caption, flow, channel and mode, tracks the opened event and posts the initial views).
     */
    override fun setArgs() {
        val args = navArgs.fieldArgs
        viewModel.setParams(args)
    }
}
