/*
 * Applies view-model values to a DateCufView. The initial-state branch sets the presenter's
 * fixed-offset bot time zone and its starting localEdited, fills the hint, helper text and input,
 * and then enables clicks. The other branch only rebinds the shown text.
 */
package app.fields.edit

import app.channels.actions.DispatchingClickListener
import app.ui.attachments.ComposableUtils
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufInitialVs
import dates.DateFormatter
import java.util.SimpleTimeZone

// Kind 0 binds a text value to the input field, any other kind applies the initial view state.
public class DateCufObserver(val view: DateCufView, val kind: Int) : Function1<Any?, Unit> {
    
    public override fun invoke(value: Any?) {
        if (kind != 0) {
            if (value != null) {
                // Any other initial state type is ignored without error.
                val vs = value as? EditCufInitialVs.Date;
                if (vs != null) {
                    val state = view.presenter;
                    val timeZone = com.bumptech.glide.e_2.o(state.botTimeZoneRef) as BotTimeZone;
                    // SimpleTimeZone takes a raw offset in milliseconds and never applies daylight
                    // saving; an offset of 3600000 gives a zone one hour ahead of GMT.
                    state.botTimeZone = SimpleTimeZone(ComposableUtils.getTimeoutMillis(timeZone).toInt(), "GMT");
                    val raw = (state.currentValue() as CufBo.Value.Date).raw;
                    // With no stored date, editing starts from the current time in the bot zone,
                    // so later picks always have a base value.
                    state.localEdited = if (raw != null) DateFormatter.ofMillis(raw.time, state.botTimeZone) else DateFormatter.now(state.botTimeZone);
                    view.inputLayout.hint = vs.hint?.getString(view.fragment.requireContext());
                    val inputLayout = view.inputLayout;
                    inputLayout.helperText = (vs.description?.getString(inputLayout.context));
                    TextViewBinder.bindText(view.inputField, vs.input, false, 12);
                    // The click listener is set only after this state arrives, so the field does
                    // nothing before then.
                    view.inputField.setOnClickListener(DispatchingClickListener(view, 14));
                }
            }
        }
        else {
            if (value != null) {
                val text = (value as TextValue);
                TextViewBinder.bindText(view.inputField, text, false, 12);
            }
        }
    }
}
