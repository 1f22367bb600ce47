/*
 * Applies view-model values to a DateTimeFieldView. The initial-state branch sets the presenter's
 * fixed-offset bot time zone and its starting localEdited. It then binds the date, time, helper
 * text and zone description, and attaches the two picker listeners. The other branches only rebind
 * the date or time text.
 */
package app.fields.edit

import app.ui.attachments.ComposableUtils
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import dates.DateFormatter
import java.util.SimpleTimeZone

// Kind 0 binds the date field, kind 1 applies the initial view state, any other kind binds the time field.
public class DateTimeCufObserver(val view: DateTimeFieldView, val kind: Int) : Function1<Any?, Unit> {
    
    public override fun invoke(value: Any?) {
        if (kind != 0) {
            if (kind != 1) {
                if (value != null) {
                    val text = (value as TextValue);
                    TextViewBinder.bindText(view.timeField, text, false, 12);
                }
            }
            else {
                if (value != null) {
                    // Other initial state types are ignored.
                    val vs = value as? EditCufInitialVs.DateTime;
                    if (vs != null) {
                        val state = view.presenter;
                        val timeZone = com.bumptech.glide.e_2.o(state.botTimeZoneRef) as BotTimeZone;
                        // The zone has the bot's raw offset and no daylight saving, so picked
                        // times convert with one fixed offset all year.
                        state.botTimeZone = SimpleTimeZone(ComposableUtils.getTimeoutMillis(timeZone).toInt(), "GMT");
                        val raw = (state.currentValue() as CufBo.Value.DateTime).raw;
                        // This runs before the listeners below are attached, so a click always
                        // finds localEdited set.
                        state.localEdited = if (raw != null) DateFormatter.ofMillis(raw.time, state.botTimeZone) else DateFormatter.now(state.botTimeZone);
                        val context = view.fragment.requireContext();
                        TextViewBinder.bindText(view.dateField, vs.date, false, 12);
                        view.dateField.setOnClickListener(DateTimeClickListener(view, 0));
                        TextViewBinder.bindText(view.timeField, vs.time, false, 12);
                        view.timeField.setOnClickListener(DateTimeClickListener(view, 1));
                        // The description goes on the time layout as helper text and is cleared
                        // when absent.
                        view.timeLayout.helperText = (vs.description?.getString(context));
                        TextViewBinder.bindText(view.timeZoneDescription, vs.botTimeZoneDescription, false, 14);
                    }
                }
            }
        }
        else {
            if (value != null) {
                val text = (value as TextValue);
                TextViewBinder.bindText(view.dateField, text, false, 12);
            }
        }
    }
}
