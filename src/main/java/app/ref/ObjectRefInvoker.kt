/*
 * A zero-argument function that calls action with whatever ref holds when it runs, not what ref
 * held when the invoker was built.
 */
package app.ref

import kotlin.jvm.internal.Ref

class ObjectRefInvoker(private val action: (Any?) -> Unit, private val ref: Ref.ObjectRef<Any?>) :
    () -> Unit {
    override fun invoke() {
        action.invoke(ref.element)
    }
}
