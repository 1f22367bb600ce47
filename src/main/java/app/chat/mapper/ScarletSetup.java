/*
 * Builds the websocket connection state machine for one PendingRequest and supplies the handler
 * table for each state. Kind 0 is the entry point: it registers a table builder per state, with
 * kinds 1 to 4 filling the Initial, WaitingToRetry, Connecting and Connected tables. It then sets
 * Initial as the start state and attaches kind 5, which reacts to transitions. Every nested
 * instance shares the same PendingRequest, so session opening, retry scheduling and state
 * publishing all act on one request.
 */
package app.chat.mapper;

import com.evrilin.tinder.scarlet.State;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.saveable.SaveableFunction;

import app.media.ui.CallbackAdapter;

import app.holder3.TaggedHolder;

import app.statemachine.ClassMatcher;
import app.statemachine.StateMachine;
import app.statemachine.TableBuilder;
import app.statemachine.TransitionTable;
import app.statemachine.Transition;
import app.statemachine.Valid;

import app.websocket.Disconnected;
import app.websocket.Initial;
import app.websocket.Terminated;
import app.websocket.WaitingToRetry;
import app.websocket.Disconnect;
import app.websocket.WebSocketEvent;
import app.websocket.Reconnect;
import app.websocket.Connected;
import app.websocket.Connecting;
import app.websocket.Connect;
import app.websocket.OnStateChange;

import app.connection.PendingRequest;

import app.events.EventProcessor;

public final class ScarletSetup implements Function1 {
    public final int kind;
    public final PendingRequest host;

    public ScarletSetup(PendingRequest pendingRequest, int i) {
        this.kind = i;
        this.host = pendingRequest;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PendingRequest pendingRequest = this.host;
        switch (this.kind) {
            case 0:
                StateMachine buildStateMachine = (StateMachine) obj;
                buildStateMachine.getClass();
                // Each defineState pairs a class matcher with a builder that is run against that
                // state's TableBuilder; the kind passed decides which handlers go in.
                buildStateMachine.defineState(new ClassMatcher(Initial.class), new ScarletSetup(pendingRequest, 1));
                buildStateMachine.defineState(new ClassMatcher(WaitingToRetry.class), new ScarletSetup(pendingRequest, 2));
                buildStateMachine.defineState(new ClassMatcher(Connecting.class), new ScarletSetup(pendingRequest, 3));
                buildStateMachine.defineState(new ClassMatcher(Connected.class), new ScarletSetup(pendingRequest, 4));
                buildStateMachine.defineState(new ClassMatcher(Terminated.class), new SerializerMapper(2));
                // Disconnected gets its table written straight into stateTables rather than
                // through defineState, holding one handler that forwards through the request's
                // forwarder (ScarletEventHandler kind 1).
                Map stateTables = buildStateMachine.stateTables;
                ClassMatcher classMatcher = new ClassMatcher(Disconnected.class);
                TransitionTable transitionTable = new TransitionTable();
                transitionTable.handlers.add(new SaveableFunction(3, new ScarletEventHandler(pendingRequest, 1)));
                stateTables.put(classMatcher, transitionTable);
                // The machine starts in the shared Initial instance; the getClass call throws if
                // that instance is null.
                Initial initial = Initial.instance;
                initial.getClass();
                buildStateMachine.current = initial;
                // Kind 5 lands in the default branch below, which takes a Transition and may
                // publish the new state.
                buildStateMachine.history.add(new ScarletSetup(pendingRequest, 5));
                break;
            case 1:
                TableBuilder buildStates = (TableBuilder) obj;
                buildStates.getClass();
                // In Initial, any event asks for the next state; a start event opens a session and
                // moves to Connecting with retry count 0, while a stop event stays put.
                buildStates.addGlobalHandler(new ScarletEventHandler(pendingRequest, 0));
                buildStates.addHandler(PendingRequest.startMatcher(), new ScarletStateHandler(pendingRequest, buildStates, 0));
                buildStates.addHandler(PendingRequest.stopMatcher(), new ScarletStateHandler(pendingRequest, buildStates, 1));
                buildStates.addHandler(new ClassMatcher(Connect.class), new ChatEventHandler(buildStates, 3));
                break;
            case 2:
                TableBuilder buildStates2 = (TableBuilder) obj;
                buildStates2.getClass();
                // In WaitingToRetry, a Disconnect event opens a new session and moves to
                // Connecting with the retry count raised by one, while a start event stays and
                // asks for the next state.
                buildStates2.addGlobalHandler(new ScarletEventHandler(pendingRequest, 3));
                buildStates2.addHandler(new ClassMatcher(Disconnect.class), new ScarletStateHandler(pendingRequest, buildStates2, 5));
                buildStates2.addHandler(PendingRequest.startMatcher(), new ScarletStateHandler(pendingRequest, buildStates2, 6));
                buildStates2.addHandler(PendingRequest.stopMatcher(), new ChatEventHandler(pendingRequest, buildStates2, 0));
                buildStates2.addHandler(new ClassMatcher(Connect.class), new ChatEventHandler(pendingRequest, buildStates2, 1));
                break;
            case 3:
                TableBuilder buildStates3 = (TableBuilder) obj;
                buildStates3.getClass();
                // Connecting matches WebSocketEvent only when the extra predicate also holds;
                // Reconnect schedules a retry with a backoff delay taken from the current retry
                // count.
                ClassMatcher classMatcher2 = new ClassMatcher(WebSocketEvent.class);
                classMatcher2.predicates.add(new CallbackAdapter(new SerializerMapper(1), 18));
                buildStates3.addHandler(classMatcher2, new ChatEventHandler(buildStates3, 6));
                buildStates3.addHandler(new ClassMatcher(Reconnect.class), new ScarletStateHandler(pendingRequest, buildStates3, 4));
                break;
            case 4:
                TableBuilder buildStates4 = (TableBuilder) obj;
                buildStates4.getClass();
                // In Connected, a start event stays and requests the next state, and Reconnect
                // schedules a retry with the first backoff delay and retry count 0.
                buildStates4.addGlobalHandler(new ScarletEventHandler(pendingRequest, 2));
                buildStates4.addHandler(PendingRequest.startMatcher(), new ScarletStateHandler(pendingRequest, buildStates4, 2));
                buildStates4.addHandler(PendingRequest.stopMatcher(), new ChatEventHandler(pendingRequest, buildStates4, 4));
                buildStates4.addHandler(new ClassMatcher(Connect.class), new ChatEventHandler(buildStates4, 5));
                buildStates4.addHandler(new ClassMatcher(Reconnect.class), new ScarletStateHandler(pendingRequest, buildStates4, 3));
                break;
            default:
                // publishes the current state whenever a valid transition changes it
                Transition transition = (Transition) obj;
                transition.getClass();
                // A transition that is not Valid, or whose from and to states are equal, emits
                // nothing, so staying in a state never publishes; the held state must be non-null
                // or getClass throws.
                if ((transition instanceof Valid) && !((Valid) transition).fromState.equals(((Valid) transition).toState)) {
                    EventProcessor eventProcessor = (EventProcessor) pendingRequest.eventProcessor;
                    TaggedHolder taggedHolder = (TaggedHolder) pendingRequest.stateHolder;
                    Object obj2 = ((AtomicReference) taggedHolder.second).get();
                    obj2.getClass();
                    eventProcessor.emit(new OnStateChange((State) obj2));
                    return Unit.INSTANCE;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
