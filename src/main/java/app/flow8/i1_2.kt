package app.flow8

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * kotlinx.coroutines' read-only state flow view (the library's internal ReadonlyStateFlow, what asStateFlow()
 * returns) under the name the code gives it: holders of an i1_2 read the wrapped flow but cannot set it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class i1_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
