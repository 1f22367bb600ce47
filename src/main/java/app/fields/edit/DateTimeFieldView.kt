/*
 * Drives a two-part date and time editor from a DateTimeDrasaRelState view model. ViewModelLazy
 * builds that view model from the fragment's store and creation extras, with storeOwner as the
 * factory source. Every call to viewModel() after the first returns the same instance.
 * onViewCreated binds the date, time and time zone views and then subscribes them to the error,
 * date and time streams. The picker callbacks never touch views directly: they rewrite
 * localEdited, push a new value and publish new text and error state, which reach the fields
 * through those subscriptions.
 */
package app.fields.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.i1_2
import app.util7.Avatar
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import datetime.DateFormatter
import app.util5.DateTimeUtils2
import drasarel.DateTimeDrasaRelState
import timemath.DateMath
import viewstate.CufDisabledState
import viewstate.CufErrorState
import viewstate.CufLoadingState
import viewstate.CufViewState
import java.util.Date

class DateTimeFieldView(
    val fragment: EditCufFragment,
    val storeOwner: i1_2
) : EditFieldView,
    LongListener,
    LongConsumer {

    lateinit var dateLayout: TextInputLayout
    lateinit var dateField: EditText
    lateinit var timeLayout: TextInputLayout
    lateinit var timeField: EditText
    lateinit var timeZoneDescription: TextView

    val viewModelLazy: ViewModelLazy<DateTimeDrasaRelState>

    init {
        // The fragment is wrapped lazily without locking, so it is read only when ViewModelLazy
        // first asks for the store or the extras.
        val owner = lazy(LazyThreadSafetyMode.NONE) { fragment }
        viewModelLazy = ViewModelLazy(
            DateTimeDrasaRelState::class,
            { owner.value.viewModelStore },
            { storeOwner },
            { owner.value.defaultViewModelCreationExtras }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dateLayout = view.findViewById(R.id.input_layout)
        dateLayout.endIconDrawable = Avatar.icon(fragment, R.drawable.ic_calendar)
        dateField = view.findViewById(R.id.input_field)

        timeLayout = view.findViewById(R.id.input_layout2)
        timeLayout.endIconDrawable = Avatar.icon(fragment, R.drawable.ic_time)
        timeField = view.findViewById(R.id.input_field2)

        timeZoneDescription = view.findViewById(R.id.tv_bot_timezone_description)
        // The subscriptions are made only after all lateinit views are assigned, because each
        // observer writes into them.
        viewModel().errorChanges.observe(fragment.viewLifecycleOwner) { showState(it) }
        viewModel().dateChanges.observe(fragment.viewLifecycleOwner) { setDateText(it) }
        viewModel().dateTimeChanges.observe(fragment.viewLifecycleOwner) { setDateTimeText(it) }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_custom_field_datetime, container, false)
    }

    private fun setDateText(text: TextValue?) {
        dateField.setText(text?.getString(fragment.requireContext()))
    }

    private fun setDateTimeText(text: TextValue?) {
        timeField.setText(text?.getString(fragment.requireContext()))
    }

    override fun showState(state: CufViewState) {
        when (state) {
            is CufErrorState -> {
                val helperText = state.text?.getString(fragment.requireContext())
                dateLayout.isEnabled = true
                timeLayout.isEnabled = true
                // Only the time layout shows the error. Helper text is hidden while an error text
                // is present; a null text, for example, clears the error and turns helper text
                // back on.
                timeLayout.error = helperText
                timeLayout.isHelperTextEnabled = (state.text == null)
            }
            is CufDisabledState -> {
                dateLayout.isEnabled = false
                timeLayout.isEnabled = false
            }
            is CufLoadingState -> {
                dateLayout.isEnabled = false
                timeLayout.isEnabled = false
            }
        }
    }

    // Keeps the date part and replaces the time of day.
    override fun onTimestamp(timestamp: Long) {
        with(viewModel()) {
            // localEdited is read and rebuilt in GMT, but the stored Date is computed with
            // botTimeZone, so the edited fields are reinterpreted in botTimeZone.
            val millis = localEdited.toMillis(DateTimeUtils2.getGmtTimeZone())
            localEdited = DateFormatter.fromMillis(
                millis - DateMath.offset(millis) + timestamp,
                DateTimeUtils2.getGmtTimeZone()
            )
            updateValue(value<CufBo.Value.DateTime>().copy(Date(localEdited.toMillis(botTimeZone))))
            // Only the time text is republished here, formatted as HH:mm in botTimeZone, or null
            // when the value has no raw date. The error state receives whether a raw date exists
            // and no error text.
            mutableDateTimeChanges.k(value<CufBo.Value.DateTime>().raw?.let { TextValue.Chars(DateTimeUtils2.formatDate(it, "HH:mm", botTimeZone), null) })
            mutableErrorChanges.k(CufErrorState(value<CufBo.Value.DateTime>().raw != null, null))
        }
    }

    // Keeps the time of day and replaces the date part.
    override fun onLongValue(timestamp: Long) {
        with(viewModel()) {
            // Unlike onTimestamp, this keeps the result of DateMath.offset and adds the picked
            // timestamp to it.
            localEdited = DateFormatter.fromMillis(
                DateMath.offset(localEdited.toMillis(DateTimeUtils2.getGmtTimeZone())) + timestamp,
                DateTimeUtils2.getGmtTimeZone()
            )
            updateValue(value<CufBo.Value.DateTime>().copy(Date(localEdited.toMillis(botTimeZone))))
            // This mirrors onTimestamp but republishes only the date text, in dd MMM yyyy form and
            // in botTimeZone.
            mutableDateChanges.k(value<CufBo.Value.DateTime>().raw?.let { TextValue.Chars(DateTimeUtils2.formatDate(it, "dd MMM yyyy", botTimeZone), null) })
            mutableErrorChanges.k(CufErrorState(value<CufBo.Value.DateTime>().raw != null, null))
        }
    }

    override fun viewModel(): DateTimeDrasaRelState {
        return viewModelLazy.value
    }
}
