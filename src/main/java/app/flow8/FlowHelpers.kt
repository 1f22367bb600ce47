package app.flow8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' flow functions under the names Java callers use: createStateFlow = MutableStateFlow(value), launchIn. */
object FlowHelpers {
    @JvmStatic fun <T> createStateFlow(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}

/** The same under the other name the code uses: mutableStateFlow = MutableStateFlow(value), launchIn, flowOn. */
object SharedFlowUtils2 {
    @JvmStatic fun <T> mutableStateFlow(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
    @JvmStatic fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
