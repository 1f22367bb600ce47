/*
 * Connection-state callbacks that a state machine runs with the current state and the incoming
 * event. The kind picks the branch. Each branch casts both arguments and throws
 * NullPointerException through getClass() if either is null, then acts on the shared
 * PendingRequest and returns Unit. Kinds 0, 2 and any other value ask the request for its next
 * state in Initial, Connected and WaitingToRetry. Kind 1, for Disconnected, forwards through the
 * request's forwarder instead.
 */
package app.chat.mapper;

import com.evrilin.tinder.scarlet.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.websocket.Connected;
import app.websocket.Disconnected;
import app.websocket.Initial;
import app.websocket.WaitingToRetry;

import app.connection.PendingRequest;

import subscribers.ItemForwarder;

public final class ScarletEventHandler implements Function2 {
    public final int kind;
    public final PendingRequest host;

    public ScarletEventHandler(PendingRequest pendingRequest, int i) {
        this.kind = i;
        this.host = pendingRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PendingRequest pendingRequest = this.host;
        switch (this.kind) {
            case 0:
                Initial handle = (Initial) obj;
                Event it = (Event) obj2;
                handle.getClass();
                it.getClass();
                pendingRequest.requestNextState();
                break;
            case 1:
                Disconnected handle2 = (Disconnected) obj;
                Event it2 = (Event) obj2;
                handle2.getClass();
                it2.getClass();
                ((ItemForwarder) pendingRequest.forwarder).forward();
                break;
            case 2:
                Connected handle3 = (Connected) obj;
                Event it3 = (Event) obj2;
                handle3.getClass();
                it3.getClass();
                pendingRequest.requestNextState();
                break;
            default:
                WaitingToRetry handle4 = (WaitingToRetry) obj;
                Event it4 = (Event) obj2;
                handle4.getClass();
                it4.getClass();
                pendingRequest.requestNextState();
                break;
        }
        return Unit.INSTANCE;
    }
}
