/*
 * ComposableLambdaImpl lets app code call a runtime ComposableLambda through plain FunctionN
 * interfaces of arity 2 to 7. In each of those calls, the last two arguments are cast to the
 * runtime Composer and to Int and passed to the runtime lambda, while the leading arguments go
 * through untouched. The second constructor wraps the app block in ComposerArgs. When the runtime
 * later calls back, ComposerArgs swaps the runtime composer for Composer.of(c) before invoking the
 * block. Equality depends only on the identity of the wrapped runtime lambda.
 */
package app.compose.lambda

import androidx.compose.runtime.internal.ComposableLambda
import app.callbacks.Composer

/**
 * The app's handle on a Compose runtime [ComposableLambda] (androidx.compose.runtime.internal.ComposableLambdaImpl):
 * invoking it hands on to the runtime lambda, which calls the app block with the app's composer type.
 * The names b_2 and i1.b_2 are the same type.
 */
open class ComposableLambdaImpl(@JvmField val lambda: ComposableLambda) :
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /** A new runtime lambda around [block] (the app's key and tracked flag, as the compiler would emit). */
    constructor(block: Any, key: Int, tracked: Boolean) :
        this(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, ComposerArgs(block)))

    /**
     * c must be a non-null runtime Composer, and changed must be a boxed Int. A null or a value of
     * another type fails the cast and throws before the runtime lambda runs.
     */
    override fun invoke(c: Any?, changed: Any?): Any? = lambda.invoke(c as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? =
        lambda.invoke(p1, c as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
        lambda.invoke(p1, p2, c as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
        lambda.invoke(p1, p2, p3, c as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Any?, changed: Any?): Any? =
        lambda.invoke(p1, p2, p3, p4, c as androidx.compose.runtime.Composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, c: Any?, changed: Any?): Any? =
        lambda.invoke(p1, p2, p3, p4, p5, c as androidx.compose.runtime.Composer, changed as Int)

    /**
     * Two wrappers are equal only when they hold the very same runtime lambda instance. For
     * example, a b_2 and a ComposableLambdaImpl made around the same lambda compare equal.
     */
    override fun equals(other: Any?): Boolean = other is ComposableLambdaImpl && other.lambda === lambda
    /**
     * The identity hash of the wrapped lambda agrees with the identity test in equals, so equal
     * wrappers always share a hash.
     */
    override fun hashCode(): Int = System.identityHashCode(lambda)
}

/** The app block as the runtime calls it: the composer argument is handed on as the app's composer type. */
@Suppress("UNCHECKED_CAST")
class ComposerArgs(@JvmField val block: Any) :
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * block must implement the FunctionN whose arity matches this call, and otherwise the cast
     * throws. For example, a one-parameter composable block must be a Function3 and is reached
     * through the three-argument invoke.
     */
    override fun invoke(c: Any?, changed: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(Composer.of(c), changed)

    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, Composer.of(c), changed)

    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, Composer.of(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, Composer.of(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Any?, changed: Any?): Any? =
        (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, Composer.of(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, c: Any?, changed: Any?): Any? =
        (block as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
            .invoke(p1, p2, p3, p4, p5, Composer.of(c), changed)
}

/**
 * b_2 adds no behaviour of its own. Its two constructors map one-to-one onto the parent's, so it
 * can wrap an existing runtime lambda or build one from a block, key and tracked flag.
 */
open class b_2 : ComposableLambdaImpl {
    constructor(lambda: ComposableLambda) : super(lambda)
    constructor(block: Any, key: Int, tracked: Boolean) : super(block, key, tracked)
}
