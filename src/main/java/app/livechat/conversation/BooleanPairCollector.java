/*
 * Flow collector that reads each emitted kotlin Pair and, when its second element is true, calls
 * one PageCallbacks method chosen by kind: onRefresh3 for 0, onStart for any other value.
 */
package app.livechat.conversation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import paging.PageCallbacks;

public final class BooleanPairCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final PageCallbacks target;
    public final int kind;
    // Constructor

    public BooleanPairCollector(
            final PageCallbacks target,
            int kind

    ) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each value must be a Pair with a Boolean second element; another type fails with
        // ClassCastException, and a null second element fails on unboxing. A false value only
        // returns Unit.
        Pair pair = (Pair) obj;
        switch (kind) {
            case 0 : {
                if (((Boolean) pair.getSecond()).booleanValue()) {
                    this.target.onRefresh3();
                }
                return Unit.INSTANCE;
            }
            default : {
                if (((Boolean) pair.getSecond()).booleanValue()) {
                    this.target.onStart();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
