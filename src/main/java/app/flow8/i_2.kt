package app.flow8

/** The obfuscated name under which the decompiled flows of this package's users hold a kotlinx.coroutines FlowCollector. */
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
