package app.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.channels.events.NavigateAction;
import app.channels.events.SnackbarAction;

import b6.b0_2;

import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

public abstract class EventSendersKt {
    /**
     * Posts the text to the event sink as a `SnackbarAction`.
     *
     * @param eventSink EventSink
     * @param text      TextValue
     */
    public static void sendText(@NonNull EventSink eventSink, @NonNull TextValue text) {

        eventSink.post(new SnackbarAction(text));
    }

    /**
     * Posts the string resource to the event sink as a `SnackbarAction`.
     *
     * @param eventSink EventSink
     * @param textRes   string resource id
     */
    public static void sendStringRes(@NonNull EventSink eventSink, @StringRes int textRes) {
        // The resource is formatted with no format arguments.
        sendText(eventSink, TextViewBinder.formatResource(textRes, new Object[0], null, 6));
    }

    /**
     * Posts the directions as a NavigateAction, so observers of the sink receive navigation and
     * snackbar actions on the same stream.
     */
    public static void sendEvent(@NonNull final EventSink eventSink,
                                 @NonNull final b0_2 directions) {
        eventSink.post(new NavigateAction(directions));
    }
}
