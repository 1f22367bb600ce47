/*
 * Connects one text input layout to a text view model that subclasses supply. Edits flow from the
 * field into the view model's value. Changes on errorChanges flow back into showState, which sets
 * enablement, error text and a clear icon. Subclasses provide the view model and the fragment, and
 * onViewCreated must run before anything reads the lateinit views.
 */
package app.fields.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import app.util7.Avatar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import drasarel.BaseTextDrasaRelState
import viewstate.CufDisabledState
import viewstate.CufErrorState
import viewstate.CufLoadingState
import viewstate.CufViewState

abstract class BaseFieldView : EditFieldView {

    lateinit var inputLayout: TextInputLayout
    lateinit var inputField: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        // The observer is attached only after bindViews, because showState writes to inputLayout,
        // which would throw while it is still unassigned.
        getViewModel().errorChanges.observe(getFragment().viewLifecycleOwner) { showState(it) }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.content_edit_field, container, false)
    }

    override fun showState(state: CufViewState) {
        when (state) {
            is CufErrorState -> {
                inputLayout.isEnabled = true
                inputLayout.error = state.text?.getString(getFragment().requireContext())
                // The clear icon appears only when the error state asks for it, and a null
                // drawable removes it.
                inputLayout.setEndIconDrawable(if (state.showClear) {
                    Avatar.icon(getFragment(), R.drawable.ic_clear_mobile)
                } else {
                    null
                })
            }
            is CufDisabledState -> {
                inputLayout.isEnabled = false
            }
            is CufLoadingState -> {
                inputLayout.isEnabled = false
            }
        }
    }

    open fun bindViews(view: View) {
        inputLayout = view.findViewById(R.id.input_layout)
        // The click lambda reads inputField only when tapped, by which time the line below has
        // assigned it.
        inputLayout.setEndIconOnClickListener { inputField.text.clear() }
        inputField = view.findViewById<TextInputEditText>(R.id.input_field)
        // Each edit copies the current value with the new text and pushes it to the view model;
        // the text is null when the editable is null.
        inputField.addTextChangedListener { text ->
            val value = getViewModel().value<BaseTextCufBo.Value>()
                .copy(text = text?.toString())
            getViewModel().updateValue(value)
        }
    }

    abstract fun getViewModel(): BaseTextDrasaRelState

    abstract fun getFragment(): EditCufFragment
}
