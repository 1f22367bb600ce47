/*
 * Opens a picker for a DateTimeFieldView by dispatching a request built from the presenter's
 * localEdited, which the initial view state sets before these listeners are attached.
 */
package app.fields.edit

import android.view.View
import app.channels.events.DatePickRequest
import app.channels.events.ShowTimePickerDialog
import app.util5.DateTimeUtils2

// Kind 0 opens the date picker, any other kind opens the time picker.
public class DateTimeClickListener(val view: DateTimeFieldView, val kind: Int) : View.OnClickListener {
    
    public override fun onClick(v: View) {
        if (kind != 0) {
            val state = view.presenter;
            val dispatcher = state.dispatcher;
            val hour = state.localEdited.hour.toInt();
            val minute = state.localEdited.minute.toInt();
            // For example, localEdited at 14:05 dispatches ShowTimePickerDialog(14, 5).
            val timeDialog = ShowTimePickerDialog(hour, minute);
            dispatcher.dispatch(timeDialog);
        }  else {
            val state = view.presenter;
            val dispatcher = state.dispatcher;
            // The date request gets localEdited read in GMT, not in botTimeZone.
            val millis = state.localEdited.toMillis(DateTimeUtils2.getGmtTimeZone());
            dispatcher.dispatch(DatePickRequest(millis, null, null));
        }
    }
}
