/*
 * Relays lifecycle states from a PublishChannel subject, which onNext, onComplete and onError
 * write to, toward a BufferChannel that subscribers read through a SchedulingRelay on the default
 * scheduler. The constructor builds a pipeline from the subject: a filter, then a TimedOperator
 * when the timeout is nonzero, then a second filter, and finally a SwitchingSubscriber built
 * around this object. Completion and errors are not passed on as such; both become Idle.instance
 * on the subject. The no-argument constructor is the zero-timeout case.
 */
package app.connection;

import app.websocket.Chain;
import app.websocket.LifecycleState;
import app.websocket.Idle;
import subscribers.SwitchingSubscriber;
import app.task.TaskDispatcher;
import app.rx.Stream;
import app.rx.TaskScheduler;
import app.rx.checks.ObjectChecks;
import app.rx.operators.FilterOperator;
import app.rx.operators.TimedOperator;
import app.rx.operators.UpstreamOperator;
import app.rx.operators.WrapOperator;
import app.rx.processors.BufferChannel;
import app.rx.processors.PublishChannel;
import app.rx.schedulers.SchedulerDefaults;
import app.streams.StreamSubscriber;
import app.streams.StreamSubscription;

import java.util.concurrent.TimeUnit;

public final class StateRelay implements Chain, StreamSubscriber {
    public final SchedulingRelay relay;
    public final PublishChannel subject;
    /**
     * The buffer is what subscribe and chain read from, through relay.
     */
    public final BufferChannel buffer;

    public StateRelay() {
        // A zero timeout means the constructor skips the TimedOperator.
        this(0L);
    }

    @Override
    public final void subscribe(StreamSubscriber subscriber) {
        this.relay.subscribe(subscriber);
    }

    @Override
    public final void onComplete() {
        // Completion is turned into an Idle state rather than ending the subject.
        this.subject.onNext(Idle.instance);
    }

    @Override
    public final void onSubscribe(StreamSubscription subscription) {
        this.subject.onSubscribe(subscription);
    }

    @Override
    public final SchedulingRelay chain(Chain... chainArr) {
        return this.relay.chain(chainArr);
    }

    public final void onNext(LifecycleState state) {
        this.subject.onNext(state);
    }

    @Override
    public final void onNext(Object state) {
        // A value that is not a LifecycleState fails this cast with a ClassCastException.
        onNext((LifecycleState) state);
    }

    @Override
    public final void onError(Throwable throwable) {
        // The error is dropped, and the relay falls back to the Idle state.
        this.subject.onNext(Idle.instance);
    }

    public StateRelay(long timeout) {
        TaskScheduler scheduler = SchedulerDefaults.defaultScheduler;
        PublishChannel subject = new PublishChannel();
        BufferChannel buffer = new BufferChannel();
        // Subscribers read from the buffer and not from the subject, so they see only what reaches
        // the buffer.
        this.relay = new SchedulingRelay(new WrapOperator(buffer), scheduler);
        this.subject = subject;
        this.buffer = buffer;
        WrapOperator wrapped = new WrapOperator(this.subject);
        StateEquivalence equivalence = StateEquivalence.INSTANCE;
        TaskDispatcher taskDispatcher = new TaskDispatcher(23);
        UpstreamOperator filtered = new FilterOperator(wrapped, taskDispatcher);
        // a zero timeout leaves the state stream without a timeout
        if (timeout != 0L) {
            ObjectChecks.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
            filtered = new TimedOperator(filtered, timeout, scheduler);
        }
        Stream stream = Stream.wrap(filtered);
        StateEquivalenceCopy equivalenceCopy = StateEquivalenceCopy.INSTANCE;
        TaskDispatcher taskDispatcher2 = new TaskDispatcher(24);
        // The second filter's output is subscribed through a SwitchingSubscriber that wraps this
        // relay.
        new FilterOperator(stream, taskDispatcher2).subscribeWith(new SwitchingSubscriber(this));
    }
}
