/*
 * Publishes lifecycle states through one internal StateRelay, which each constructor builds and
 * feeds differently, and subscribe and chain pass straight to that relay. The no-argument
 * constructor puts Idle.alternateInstance into the relay's subject at once. The LifecycleOwner
 * constructor uses a 500 ms timed relay and registers an ObserverAdapter on the lifecycle. The
 * flow constructor collects the mapped flow and hands each value to the relay's onNext, and that
 * collection runs in a scope tied to the owner's lifecycle.
 */
package app.connection;

import app.chat.compose.DispatchFlow;
import app.ui.screens.MappedFlow;
import app.compose.ConnectActionsDispatcher;
import app.websocket.Chain;
import app.websocket.Idle;
import app.flow.FlowBuilders;
import app.lifecycle.ObserverAdapter;
import app.streams.StreamSubscriber;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x0_2;

public final class ScarletLifecycleRelay implements Chain {
    /**
     * Records which constructor ran: 0 for the no-argument one, 1 for the flow one, 2 for the
     * lifecycle one.
     */
    public final int state;
    public final StateRelay relay;

    public ScarletLifecycleRelay() {
        this.state = 0;
        StateRelay relay = new StateRelay();
        this.relay = relay;
        Idle initialState = Idle.alternateInstance;
        // The relay's subject gets this Idle value as its first state, before any external event.
        this.relay.subject.onNext(initialState);
    }

    @Override
    public final void subscribe(StreamSubscriber subscriber) {
        switch (this.state) {
            case 0:
                // Each case passes the subscriber to the same relay.
                this.relay.subscribe(subscriber);
                return;
            case 1:
                this.relay.subscribe(subscriber);
                return;
            default:
                this.relay.subscribe(subscriber);
                return;
        }
    }

    @Override
    public final SchedulingRelay chain(Chain... chainArr) {
        StateRelay relay = this.relay;
        switch (this.state) {
            case 0:
                // Each case delegates to the inner SchedulingRelay, so the result keeps the
                // default scheduler.
                return relay.relay.chain(chainArr);
            case 1:
                return relay.relay.chain(chainArr);
            default:
                return relay.relay.chain(chainArr);
        }
    }

    public ScarletLifecycleRelay(LifecycleOwner lifecycleOwner) {
        this.state = 2;
        // The timeout is in milliseconds, and a nonzero value makes StateRelay add a TimedOperator
        // to its state stream.
        StateRelay relay = new StateRelay(500L);
        this.relay = relay;
        lifecycleOwner.getLifecycle().a(new ObserverAdapter(this, 3));
    }

    public ScarletLifecycleRelay(LifecycleOwner lifecycleOwner, MappedFlow mappedFlow) {
        this.state = 1;
        StateRelay relay = new StateRelay();
        this.relay = relay;
        DispatchFlow dispatchFlow = new DispatchFlow(mappedFlow, this, 14);
        // This dispatcher targets the relay's onNext, so each value from the flow is pushed into
        // the relay.
        ConnectActionsDispatcher connectActionsDispatcher = new ConnectActionsDispatcher(2, this.relay, StateRelay.class, "onNext", "onNext(Lcom/evrilin/tinder/scarlet/ScarletLifecycle$State;)V", 4, 2);
        // launchIn starts collecting the wrapped flow in the scope that x0_2.h returns for the
        // owner's lifecycle.
        FlowBuilders.launchIn(new DispatchFlow(dispatchFlow, connectActionsDispatcher, 17), x0_2.h(lifecycleOwner.getLifecycle()));
    }
}
