/*
 * Adapts a one-argument function into a LiveData Observer that forwards every onChanged value to
 * that function.
 */
package app.compose

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

class FunctionObserver(function: Function1<Any?, Unit>, kind: Int) :
    Observer<Any?>,
    FunctionAdapter {

    @JvmField
    val function = function

    @JvmField
    val kind: Int = kind

    override fun equals(other: Any?): Boolean {
        // Two instances are equal when the other is both an Observer and a FunctionAdapter with an
        // equal delegate; hashCode uses the same delegate, keeping the two consistent.
        return !(other !is Observer<*>) && other is FunctionAdapter && Intrinsics.areEqual(getFunctionDelegate(), (other as FunctionAdapter).getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
