/*
 * Shows a date custom field as a read-only text input with a calendar icon, backed by the
 * DateDrasaRelState view model. onViewCreated sets up the views and observes the initial value and
 * the clear-time values through DateCufObserver. The initial value sets localEdited and
 * botTimeZone, which onLongValue needs. onLongValue takes a picked value, updates localEdited and
 * the stored date, then pushes the formatted text and a new field state. showState enables or
 * disables the input layout and shows the error.
 */
package app.fields.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.i1_2
import app.cuf.edit.LazyFactory
import app.flow.FunctionObserver
import app.storypage.StoryPageLazySupplier
import app.util5.DateTimeUtils2
import app.util7.Avatar
import autofill.AutofillHintsUtils
import avatar.AvatarClickAction
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufFragment
import dates.DateFormatter
import drasarel.DateDrasaRelState
import errors.ErrorReporter2
import fieldstate.CufDisabledState
import fieldstate.CufErrorState
import fieldstate.CufLoadingState
import fieldstate.CufViewState
import java.util.Date
import themes.RuleSetFactory

public class DateCufView(val fragment: EditCufFragment, val storeOwner: i1_2) : EditFieldView, LongListener {
    
    lateinit var inputLayout: TextInputLayout
    
    lateinit var inputField: EditText
    
    val viewModel: ViewModelLazy<DateDrasaRelState>
    
    init {
        val factoryProducer = AvatarClickAction(this, 11);
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, StoryPageLazySupplier(EditCufFragmentProvider(fragment, 1), 27));
        // Built like the boolean view's model, but with its own producer kinds and with
        // DateDrasaRelState as the class.
        viewModel = ViewModelLazy(DateDrasaRelState::class, LazyFactory(ownerLazy, 16), factoryProducer, LazyFactory(ownerLazy, 17));
    }
    
    public override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.content_edit_field, container, false);
        return v;
    }
    
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = view.findViewById<TextInputLayout>(R.id.input_layout);
        layout.endIconDrawable = Avatar.getDrawable(fragment, R.drawable.ic_calendar);
        inputLayout = layout;
        val field = view.findViewById<TextInputEditText>(R.id.input_field);
        val tmp0 = fragment.requireContext().getTheme();
        val tmp0_resolveAttribute = RuleSetFactory.resolveAttribute(tmp0, R.attr.selectableItemBackground);
        // The field only opens a date picker on click, so it is not editable by keyboard.
        field.setBackground(tmp0.getDrawable(tmp0_resolveAttribute.resourceId));
        field.setFocusable(false);
        field.setCursorVisible(false);
        inputField = field;
        // Kind 1 handles the initial view state and kind 0 rebinds the field text; both stop with
        // the view lifecycle.
        presenter.initialValue.e(fragment.viewLifecycleOwner, (FunctionObserver(DateCufObserver(this, 1), 16)));
        presenter.clearTimeValuesChange.e(fragment.viewLifecycleOwner, (FunctionObserver(DateCufObserver(this, 0), 16)));
    }
    
    override val presenter: DateDrasaRelState
        get() {
            return viewModel.value;
        }
    
    public override fun showState(state: CufViewState) {
        if (state is CufDisabledState) {
            inputLayout.isEnabled = false;
        }  else if (state is CufLoadingState) {
            inputLayout.isEnabled = false;
        }  else if (state is CufErrorState) {
            val tmp0_error = inputLayout;
            tmp0_error.isEnabled = true;
            // A null error maps to null, which clears the layout's error text.
            tmp0_error.error = state.error?.let({ value ->
                value.getString(fragment.requireContext());
            });
        }  else {
            ErrorReporter2.reportUnreachable();
        }
    }
    
    /**
     * Requires the initial value to have arrived, since localEdited and botTimeZone are read here.
     * The current value must be a CufBo.Value.Date, or the casts throw ClassCastException.
     */
    public override fun onLongValue(value: Long) {
        val editState = presenter;
        // The amount added to the picked value comes from localEdited read in GMT, and the sum is
        // read back in GMT, so both sides use one zone before the bot zone is applied next.
        editState.localEdited = DateFormatter.ofMillis(value + AutofillHintsUtils.getEpochSeconds(editState.localEdited.toMillis(DateTimeUtils2.getGmtTimeZone())), DateTimeUtils2.getGmtTimeZone());
        // The stored Date is localEdited interpreted in botTimeZone, not in the device zone.
        val date = Date(editState.localEdited.toMillis(editState.botTimeZone));
        editState.setCurrentValue((editState.currentValue() as CufBo.Value.Date).copy(date));
        val dateChanges = editState.dateChanges;
        val raw = ((editState.currentValue() as CufBo.Value.Date).raw);
        // A null date emits null instead of text.
        dateChanges.k(raw?.let({ rawDate ->
            val dateFormat = DateTimeUtils2.formatDate(rawDate, "dd MMM yyyy", editState.botTimeZone);
            TextValue.Chars(dateFormat, null);
        }));
        val stateChanges = editState.stateChanges;
        val hasValue = (editState.currentValue() as CufBo.Value.Date).raw != null;
        // The new state carries whether a date is now set, with no error attached.
        stateChanges.k(CufErrorState(hasValue, null));
    }
}
