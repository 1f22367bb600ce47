/*
 * Supplies a new, empty array with one slot per flow: Object[] for kind 0, Element[] otherwise.
 * For example, three flows give an array of length 3.
 */
package app.message.flow;

import app.model.Element;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class FlowArrayProvider implements Function0 {

	public final int kind;
	public final Flow[] flows;
	public FlowArrayProvider(Flow[] flowArr, int i) {
		this.kind = i;
		this.flows = flowArr;
	}
	@Override
	public Object invoke() {
		switch (this.kind) {
		case 0:
			return new Object[this.flows.length];
		default:
			return new Element[this.flows.length];
		}
	}
}
