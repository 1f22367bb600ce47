/*
 * Wraps an upstream operator together with a scheduler so it can be subscribed to and combined
 * with other Chain sources. subscribe hands subscribers straight to the source. chain builds a new
 * SchedulingRelay whose source combines this relay and every given chain. Each of those is wrapped
 * in a TransformOperator tied to the same scheduler, and the combined output passes through one
 * more TransformOperator. The result keeps this scheduler, so it can be chained again.
 */
package app.connection;

import app.collections2.AppUtils;
import app.collections.CollectionUtils;
import app.collections.ArrayCollections;
import app.websocket.Chain;
import app.support.TaggedHolder;
import app.events.EventLambda;
import app.conversation.tabs.FunctionAdapter;
import app.task.TaskDispatcher;
import app.rx.Stream;
import app.rx.TaskScheduler;
import app.rx.checks.ObjectChecks;
import app.rx.operators.CombineOperator;
import app.rx.operators.TransformOperator;
import app.rx.operators.UpstreamOperator;
import app.streams.StreamPublisher;
import app.streams.StreamSubscriber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class SchedulingRelay implements Chain, StreamPublisher {
    /**
     * Subscriptions go straight to this source, with nothing added on top.
     */
    public final UpstreamOperator source;

    public final TaskScheduler scheduler;

    public SchedulingRelay(UpstreamOperator source,
                           TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribe(StreamSubscriber subscriber) {
        this.source.subscribe(subscriber);
    }

    @Override
    public final SchedulingRelay chain(Chain... chainArr) {
        // The list starts with this relay and then the arguments in order, so chaining two others
        // gives three entries.
        Collection collection = (Collection) AppUtils.singletonListOf(this);
        ArrayList chains = new ArrayList(collection.size() + chainArr.length);
        chains.addAll(collection);
        ArrayCollections.addAll(chains, chainArr);

        // Capacity comes from the list's size, so this list ends up with one entry per chain.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(chains, 10));
        for (Object chain : chains) {
            Stream stream = Stream.wrap((Chain) chain);
            // The list always holds this relay, so the loop runs at least once and a null
            // scheduler is always caught here.
            ObjectChecks.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
            ObjectChecks.requireNonNull(this.scheduler, "scheduler is null");
            // Each per-chain wrapper holds the same scheduler.
            TaggedHolder taggedHolder = new TaggedHolder(this.scheduler, 23);
            arrayList.add(new TransformOperator(stream, taggedHolder));
        }

        EventLambda eventLambda = new EventLambda(16);
        FunctionAdapter functionAdapter = new FunctionAdapter(eventLambda, 28);
        int bufferSize = Stream.bufferSize;
        // The shared Stream.bufferSize is checked to be positive before CombineOperator takes it.
        ObjectChecks.verifyPositive(bufferSize, "bufferSize");
        // CombineOperator merges the per-chain streams into one, using functionAdapter.
        CombineOperator combined = new CombineOperator(arrayList, functionAdapter, bufferSize);
        StateCombiner stateCombiner = StateCombiner.INSTANCE;
        TaskDispatcher taskDispatcher = new TaskDispatcher(22);
        // The merged stream gets one more transform, and the new relay reuses this scheduler.
        return new SchedulingRelay(new TransformOperator(combined, taskDispatcher), this.scheduler);
    }
}
