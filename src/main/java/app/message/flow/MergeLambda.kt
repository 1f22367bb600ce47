/*
 * Two flow helpers, each of which emits exactly one value to its collector.
 */
package app.message.flow

import element.Element
import element.EmptyElement
import kotlinx.coroutines.flow.FlowCollector

suspend fun mergeNull(collector: FlowCollector<Any?>) {
	collector.emit(Unit)
}
/**
 * For example, [EmptyElement, a] emits a, and an empty argument array emits EmptyElement.
 */
suspend fun mergeFirst(collector: FlowCollector<Element>, arguments: Array<out Element>) {
	collector.emit(
		value = arguments.firstOrNull { it != EmptyElement } ?: EmptyElement
	)
}
