/*
 * Runs the date-and-time variant of the custom-field edit screen for EditCufFragment. onCreateView
 * inflates the layout. onViewCreated must come before any binding, because it assigns the lateinit
 * views and only then starts observing the view model. The initial DateTime state fills both
 * fields and routes their clicks to the view model. Picker results come back through onDatePicked
 * and onTimePicked, and the view model's dateState and timeState then rewrite the field text.
 * bindScreenState switches input on or off and shows errors.
 */
package com.evrilin.ui.profile.fields.edit.presentation.delegates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.android.ex.drawable
import com.evrilin.design.value.bindTextValue
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import com.evrilin.ui.profile.fields.edit.presentation.vm.EditDateTimeCufViewModel

class EditDateTimeCufFragmentDelegate(
    val fragment: EditCufFragment,
    val factory: ViewModelProvider.Factory,
) : EditCufFragmentDelegate,
    DatePickerResultReceiver,
    TimePickerResultReceiver {

    /**
     * Created lazily on first access, owned by the fragment itself and built by the injected
     * factory, so it lives as long as the fragment, not as long as its view.
     */
    override val viewModel: EditDateTimeCufViewModel by fragment.viewModels(
        ownerProducer = { fragment },
        factoryProducer = { factory },
    )

    /**
     * All five views are assigned only in onViewCreated; any access before that, including through
     * bindScreenState, throws UninitializedPropertyAccessException.
     */
    private lateinit var dateLayout: TextInputLayout
    private lateinit var dateField: EditText
    private lateinit var timeLayout: TextInputLayout
    private lateinit var timeField: EditText
    private lateinit var botTimeZoneDescriptionTv: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_edit_custom_field_datetime, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dateLayout = view.findViewById(R.id.input_layout)
        dateLayout.endIconDrawable = fragment.drawable(com.evrilin.design.R.drawable.ic_calendar)
        dateField = view.findViewById(R.id.input_field)

        timeLayout = view.findViewById(R.id.input_layout2)
        timeLayout.endIconDrawable = fragment.drawable(com.evrilin.design.R.drawable.ic_time)
        timeField = view.findViewById(R.id.input_field2)

        botTimeZoneDescriptionTv = view.findViewById(R.id.tv_bot_timezone_description)

        observeState()
        observeDateState()
        observeTimeState()
    }

    /**
     * Adds nothing and defers entirely to the interface's default handling.
     */
    override fun handleAction(action: Action): Boolean {
        return super.handleAction(action)
    }

    override fun bindScreenState(state: EditFieldScreenVs) {
        when (state) {
            is EditFieldScreenVs.Editing -> {
                // The error appears only on the time layout, and its helper text is hidden while
                // an error exists and shown again once the error is null.
                val error = state.error?.getString(fragment.requireContext())
                dateLayout.isEnabled = true
                timeLayout.isEnabled = true
                timeLayout.error = error
                timeLayout.isHelperTextEnabled = state.error == null
            }
            is EditFieldScreenVs.ActionProgress -> {
                dateLayout.isEnabled = false
                timeLayout.isEnabled = false
            }
            is EditFieldScreenVs.ClearProgress -> {
                dateLayout.isEnabled = false
                timeLayout.isEnabled = false
            }
        }
    }

    override fun onDatePicked(date: Long) {
        viewModel.onDateChanged(date)
    }

    override fun onTimePicked(time: Long) {
        viewModel.onTimeChanged(time)
    }

    private fun observeState() {
        viewModel.fieldVs.observe(fragment.viewLifecycleOwner) { state ->
            val fieldState = state as? EditCufInitialVs.DateTime ?: return@observe
            bindFieldState(fieldState)
        }
    }

    private fun observeDateState() {
        viewModel.dateState.observe(fragment.viewLifecycleOwner) { date ->
            date?.let { dateField.bindTextValue(it, false) }
        }
    }

    private fun observeTimeState() {
        viewModel.timeState.observe(fragment.viewLifecycleOwner) { time ->
            time?.let { timeField.bindTextValue(it, false) }
        }
    }

    private fun bindFieldState(state: EditCufInitialVs.DateTime) {
        // Each initial-state emission first notifies the view model, then sets the text and
        // replaces the click listeners, so repeated emissions do not stack listeners.
        viewModel.onBindInitialState()
        val context = fragment.requireContext()
        dateField.bindTextValue(state.date, false)
        dateField.setOnClickListener { viewModel.onDateClicked() }
        timeField.bindTextValue(state.time, false)
        timeField.setOnClickListener { viewModel.onTimeClicked() }
        timeLayout.helperText = state.description?.getString(context)
        botTimeZoneDescriptionTv.bindTextValue(state.botTimeZoneDescription)
    }
}
