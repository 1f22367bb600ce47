package he0

/** The obfuscated name under which the decompiled flows hold a kotlinx.coroutines FlowCollector. */
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
