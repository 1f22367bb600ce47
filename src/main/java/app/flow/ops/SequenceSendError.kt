/*
 * Failure state of a sequence send, keeping the spec and select flag alongside the thrown error.
 */
package app.flow.ops

import com.evrilin.data.api.dto.SequenceSpecDto

data class SequenceSendError(
    val spec: SequenceSpecDto,
    val selected: Boolean,
    val error: Throwable,
) : DraftBase() {

    override fun toString(): String =
        "Error(spec=$spec, selected=$selected, error=$error)"
}
