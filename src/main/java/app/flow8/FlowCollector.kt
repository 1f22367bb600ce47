package app.flow8

/** kotlinx.coroutines' FlowCollector under the name the decompiled flows import. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
