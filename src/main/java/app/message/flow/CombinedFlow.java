/*
 * Collects an array of flows into one collector by passing ie0.b_2.a the flows, an array factory
 * sized to their count and a MergeLambda. Kind 0 selects the Object-array variant of both helpers;
 * any other kind selects the Element-array variant.
 */
package app.message.flow;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class CombinedFlow implements Flow {

	public final int kind;
	public final Flow[] flows;
	public CombinedFlow(Flow[] flowArr, int i) {
		this.kind = i;
		this.flows = flowArr;
	}
	@Override
	public Object collect(FlowCollector flowCollector, Continuation continuation) {
		switch (this.kind) {
		case 0: {
			Object result = ie0.b_2.a(flowCollector, continuation, new FlowArrayProvider(this.flows, 0), new MergeLambda(3, null, 0), this.flows);
			// Any result other than the suspension marker means collection finished, so Unit is
			// returned.
			return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
		}
		default: {
			Object result = ie0.b_2.a(flowCollector, continuation, new FlowArrayProvider(this.flows, 1), new MergeLambda(3, null, 1), this.flows);
			return (result != CoroutineSingletons.COROUTINE_SUSPENDED) ? Unit.INSTANCE : result;
		}
		}
	}
}
