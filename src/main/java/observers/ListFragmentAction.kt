package observers

import androidx.lifecycle.Observer
import com.evrilin.util.Event
import com.evrilin.util.EventObserver

/**
 * LaunchActivity's observer of its router's one-shot events (a Java caller passing a Function1):
 * hands each event on to com.evrilin.util.EventObserver, so each content reaches onEvent once.
 */
class ListFragmentAction(onEvent: Function1<Any?, Any?>) : Observer<Event<Any?>> {
    private val observer = EventObserver<Any?> { onEvent(it) }

    override fun onChanged(value: Event<Any?>) = observer.onChanged(value)
}
