/*
 * One subscriber class serves three roles chosen by mode. Mode 0 sends Disconnect for each item,
 * mode 1 wraps each WebSocketEvent in EventMessage2 and sends Reconnect on completion, and any
 * other mode pushes State2 values into a StateRelay's buffer. The relay constructor always picks
 * mode 2. Because target is cast according to mode, a PendingRequest passed with a mode other than
 * 0 or 1 fails with ClassCastException on the first item.
 */
package subscribers;

import app.connection.StateRelay;
import app.websocket.Disconnect;
import app.websocket.EventMessage2;
import app.websocket.Idle;
import app.websocket.Reconnect;
import app.websocket.State2;
import app.websocket.WebSocketEvent;

import processors.EventProcessor;
import reactive.StreamSubscriber;
import requests.PendingRequest;

public final class SwitchingSubscriber extends StreamSubscriber {

    public final int mode;
    /**
     * Either a PendingRequest or a StateRelay; which one it is depends on mode.
     */
    public final Object target;

    public SwitchingSubscriber(StateRelay relay) {
        this.mode = 2;
        this.target = relay;
    }

    public SwitchingSubscriber(PendingRequest target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void doNothing() {
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                doNothing();
                break;
            case 1:
                Reconnect reconnectMessage = Reconnect.INSTANCE;
                ((PendingRequest) target).send(reconnectMessage);
                break;
            default:
                // In relay mode the stream is not expected to complete; completion is treated as a
                // state error.
                throw new IllegalStateException("Stream is terminated");
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (mode) {
            case 0:
                throw sneakyThrow(error);
            case 1:
                throw sneakyThrow(error);
            default:
                // Relay mode wraps the error with the same message, while modes 0 and 1 rethrow it
                // unchanged.
                throw new IllegalStateException("Stream is terminated", error);
        }
    }

    @Override
    public final void onNext(Object message) {
        switch (mode) {
            case 0:
                Disconnect disconnectMessage = Disconnect.INSTANCE;
                ((PendingRequest) target).send(disconnectMessage);
                return;
            case 1:
                EventMessage2 eventMessage = new EventMessage2((WebSocketEvent) message);
                ((PendingRequest) target).send(eventMessage);
                return;
            default:
                State2 state = (State2) message;
                EventProcessor processor = ((StateRelay) target).buffer;
                processor.onNext(state);
                // For example, when Idle arrives it is first passed to the processor, then the
                // processor is completed and this subscription cancelled, so Idle is the last
                // state the buffer receives.
                if (state.equals(Idle.INSTANCE)) {
                    processor.onComplete();
                    cancel();
                }
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
