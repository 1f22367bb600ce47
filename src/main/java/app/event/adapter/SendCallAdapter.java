/*
 * Call adapter holding an event adapter, the request, a scheduler and a converter strategy, all
 * fixed at construction; it adds no behaviour of its own.
 */
package app.event.adapter;

import app.network.result.ResultHolder;
import app.rx.Scheduler;
import app.websocket.Converter;

public final class SendCallAdapter extends CallAdapter {

    public final EventAdapter eventAdapter;
    public final ResultHolder.Override request;
    public final Scheduler scheduler;
    public final Converter strategy;

    public SendCallAdapter(EventAdapter eventAdapter, ResultHolder.Override request, Scheduler scheduler, Converter strategy) {
        super();
        this.eventAdapter = eventAdapter;
        this.request = request;
        this.scheduler = scheduler;
        this.strategy = strategy;
    }
}
