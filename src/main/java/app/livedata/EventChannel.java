/*
 * Pushes posted actions into a LiveData that may be merged with a reducer's LiveData, so observers
 * of getLiveData see both streams.
 */
package app.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.channels.events.Action2;
import app.collections2.AppUtils;
import com.evrilin.util.Event;

public final class EventChannel implements EventSink {

    public final MutableLiveData<Event> events;
    public final MutableLiveData<Event> combined;

    public EventChannel(@Nullable LiveDataReducer source) {
        this.events = new MutableLiveData<>();

        // Without a source, combined is the same object as events, so posts reach observers
        // directly.
        if (source != null) {
            this.combined = AppUtils.mergeLiveData(events, source.getLiveData());
        } else {
            this.combined = this.events;
        }
    }

    @Override
    public void post(@NonNull Action2 event) {
        Event wrapped = new Event(event);
        // setValue is LiveData's main-thread setter, so post must be called on the main thread.
        events.setValue(wrapped);
    }

    @Override
    public LiveData getLiveData() {
        return combined;
    }
}
