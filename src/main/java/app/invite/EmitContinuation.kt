/*
 * Resumable state for a suspended emit: invokeSuspend stores the resume result, sets the top bit
 * of label and re-enters MappingCollector.emit with a null value.
 */
package app.invite

import app.flow9.MappingCollector

internal class EmitContinuation(
    private val emitter: MappingCollector,
) {
    private var result: Any? = null
    private var label = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering emit.
        label = label or Int.MIN_VALUE
        return emitter.emit(
            value = null,
        )
    }
}
