/*
 * Transition handlers for the connection state machine: each kind receives the current state and
 * the event, null-checks both, and returns either TableBuilder.transitionTo with a new state or
 * TableBuilder.stayIn with the same one. Moves into Connecting first open a session on the
 * PendingRequest. Moves into WaitingToRetry first ask the request to schedule a retry after a
 * backoff delay, keeping the subscriber it returns. The retry count travels between Connecting and
 * WaitingToRetry, so backoff grows with repeated failures.
 */
package app.chat.mapper;

import kotlin.jvm.functions.Function2;

import app.websocket.Connected;
import app.websocket.Connecting;
import app.websocket.Disconnect;
import app.websocket.Initial;
import app.websocket.Reconnect;
import app.websocket.Session;
import app.websocket.StateChange;
import app.websocket.WaitingToRetry;

import app.connection.PendingRequest;

import app.statemachine.TableBuilder;

import subscribers.SwitchingSubscriber;

import app.backoff.BackoffStrategy;

public final class ScarletStateHandler implements Function2 {
    public final int kind;
    public final TableBuilder registry;
    public final PendingRequest host;

    public ScarletStateHandler(PendingRequest host, TableBuilder arg, int i) {
        this.kind = i;
        this.host = host;
        this.registry = arg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PendingRequest pendingRequest = this.host;
        switch (this.kind) {
            case 0:
                Initial from = (Initial) obj;
                StateChange it = (StateChange) obj2;
                from.getClass();
                it.getClass();
                Session session = pendingRequest.openSession();
                // A fresh connection attempt from Initial starts at retry count 0.
                return TableBuilder.transitionTo(this.registry, from, new Connecting(session, 0));
            case 1:
                Initial from2 = (Initial) obj;
                StateChange it2 = (StateChange) obj2;
                from2.getClass();
                it2.getClass();
                pendingRequest.requestNextState();
                return TableBuilder.stayIn(this.registry, from2);
            case 2:
                Connected from3 = (Connected) obj;
                StateChange it3 = (StateChange) obj2;
                from3.getClass();
                it3.getClass();
                pendingRequest.requestNextState();
                return TableBuilder.stayIn(this.registry, from3);
            case 3:
                Connected from4 = (Connected) obj;
                Reconnect it4 = (Reconnect) obj2;
                from4.getClass();
                it4.getClass();
                // A drop while Connected restarts backoff: the delay comes from step 0 and the
                // waiting state carries count 0.
                long delay = ((BackoffStrategy) pendingRequest.backoffStrategy).delayAt(0);
                SwitchingSubscriber switchingSubscriber = pendingRequest.scheduleRetry(delay);
                return TableBuilder.transitionTo(this.registry, from4, new WaitingToRetry(switchingSubscriber, 0, delay));
            case 4:
                Connecting from5 = (Connecting) obj;
                Reconnect it5 = (Reconnect) obj2;
                from5.getClass();
                it5.getClass();
                // Failures while Connecting keep their count, e.g. a Connecting state with
                // retryCount 2 asks for delayAt(2) and waits with count 2.
                long delay2 = ((BackoffStrategy) pendingRequest.backoffStrategy).delayAt(from5.retryCount);
                SwitchingSubscriber switchingSubscriber2 = pendingRequest.scheduleRetry(delay2);
                return TableBuilder.transitionTo(this.registry, from5, new WaitingToRetry(switchingSubscriber2, from5.retryCount, delay2));
            case 5:
                WaitingToRetry from6 = (WaitingToRetry) obj;
                Disconnect it6 = (Disconnect) obj2;
                from6.getClass();
                it6.getClass();
                Session session2 = pendingRequest.openSession();
                // Leaving WaitingToRetry raises the count by one, so the example above reconnects
                // with retryCount 3 and its next failure uses delayAt(3).
                return TableBuilder.transitionTo(this.registry, from6, new Connecting(session2, from6.retryCount + 1));
            default:
                WaitingToRetry from7 = (WaitingToRetry) obj;
                StateChange it7 = (StateChange) obj2;
                from7.getClass();
                it7.getClass();
                // Kinds 1, 2 and this default branch do not change state; they only ask the
                // request for its next state.
                pendingRequest.requestNextState();
                return TableBuilder.stayIn(this.registry, from7);
        }
    }
}
