/*
 * A stateless predicate, shared through INSTANCE, that tells whether a value is a FlowEntity delay
 * message.
 */
package app.automation.flow;

import com.evrilin.domain.entity.automation.FlowEntity;

import kotlin.jvm.functions.Function1;

public final class DelayMessageFilter implements Function1 {

    public static final DelayMessageFilter INSTANCE = new DelayMessageFilter();

    public final Object invoke(Object it) {
        // The raw Function1 works on Object, so the answer is a boxed Boolean, and a null argument
        // gives FALSE.
        return it instanceof FlowEntity.Message.Delay ? Boolean.TRUE : Boolean.FALSE;
    }
}
