/*
 * Singleton coroutine context element whose B always returns 0.0f; fold, get, minusKey and plus
 * defer to the standard CoroutineContext.Element behaviour for a single element.
 */
package app.scroll;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import filter.combinators.r_2;

public final class ZeroFloatContextElement implements r_2 {
    /**
     * One shared instance is built in the static initializer; the class has no fields that could
     * differ between instances.
     */
    public static final ZeroFloatContextElement instance;
    static {
        instance = new ZeroFloatContextElement();
    }

    @Override
    public final float B() {
        return 0.0f;
    }

    @Override
    public final Object fold(Object acc, Function2 op) {
        // fold applies op once, to the accumulator and this element, as a context holding only
        // this element does.
        return op.invoke(acc, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
