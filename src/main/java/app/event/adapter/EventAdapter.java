/*
 * Base for adapters that turn one event into a stream.
 */
package app.event.adapter;

import app.rx.Stream;

import com.evrilin.tinder.scarlet.Event;

public abstract class EventAdapter {

    public abstract Stream transform(Event event);

}
