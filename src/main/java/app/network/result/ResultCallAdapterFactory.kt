/*
 * Picks an adapter for a declared return type: only Call<Result<T>> gets one, built from the inner
 * type T plus the injected containerScopeHolder. Non-Call types, and Call of anything other than
 * Result, return null. A Call or Result without a type argument goes to Preconditions.fail
 * instead.
 */
package app.network.result

import calladapter.ActivateFlowSaveCoroutine
import calladapter.CombinedState
import calladapter.ListFactoryHolder
import calladapter.ListFragmentAction
import checks.Preconditions
import com.evrilin.util.Result
import container.ContainerScopeHolder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call

class ResultCallAdapterFactory(
    val containerScopeHolder: ContainerScopeHolder,
) : ListFragmentAction() {

    override fun get(type: Type, annotations: Array<out Annotation?>, retrofit: ListFactoryHolder): CombinedState? {
        val rawType = ActivateFlowSaveCoroutine.getRawType(type)
        if (rawType == Call::class.java) {
            if (type is ParameterizedType) {
                val callType = ActivateFlowSaveCoroutine.getParameterUpperBound(0, type)
                if (ActivateFlowSaveCoroutine.getRawType(callType) == com.evrilin.util.Result::class.java) {
                    if (callType is ParameterizedType) {
                        // Unwraps one more level: for Call<Result<User>>, callType is Result<User>
                        // and resultType is User.
                        val resultType = ActivateFlowSaveCoroutine.getParameterUpperBound(0, callType)
                        // variant 20 adapts the call so that responses come wrapped in Result
                        return ContainerScopeHolder(20, resultType, containerScopeHolder)
                    } else {
                        Preconditions.fail("Result must be parameterized as Result<Foo>")
                    }
                } else {
                    return null
                }
            } else {
                Preconditions.fail("Call must be parameterized as Call<Foo>")
            }
        } else {
            return null
        }
        // Reached only from the two Preconditions.fail branches, should fail return normally.
        return null
    }
}
