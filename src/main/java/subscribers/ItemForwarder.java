/*
 * Relays connection states from an upstream stream to a PendingRequest, wrapping each State2 in a
 * StateChange and sending Connect once the stream completes.
 */
package subscribers;

import app.websocket.Connect;
import app.websocket.State2;
import app.websocket.StateChange;

import java.util.concurrent.atomic.AtomicInteger;

import reactive.StreamSubscriber;
import requests.PendingRequest;
import subscription.UpstreamSubscription;

public final class ItemForwarder extends StreamSubscriber {

    public final PendingRequest downstream;
    /**
     * Counts outstanding items; onNext decrements it and never leaves it below zero.
     */
    public final AtomicInteger pending;

    public ItemForwarder(PendingRequest downstream) {
        this.downstream = downstream;
        pending = new AtomicInteger();
    }


    @Override
    public final void onComplete() {
        downstream.send(Connect.INSTANCE);
    }

    /**
     * Asks the upstream for one item as soon as the subscription starts.
     */
    @Override
    public final void onStart() {
        ((UpstreamSubscription) upstream.get()).request(1L);
    }

    @Override
    public final void onError(Throwable error) {
        // Rethrows the original error unchecked instead of wrapping it.
        throw sneakyThrow(error);
    }

    @Override
    public final void onNext(Object item) {
        State2 state = (State2) item;
        // Clamps the counter at zero: from 0, decrementAndGet gives -1, which is reset to 0.
        int pendingCount = pending.decrementAndGet();
        if (pendingCount < 0) {
            pending.set(0);
        }
        downstream.send(new StateChange(state));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
