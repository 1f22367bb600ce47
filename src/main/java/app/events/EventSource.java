package app.events;

import org.reactivestreams.Publisher;

/**
 * The Reactive Streams publisher under the name the R8 Scarlet lifecycle copy (app.websocket.Chain, = Scarlet's
 * Lifecycle) extends: nothing more than org.reactivestreams.Publisher.
 */
public interface EventSource<T> extends Publisher<T> {
}
