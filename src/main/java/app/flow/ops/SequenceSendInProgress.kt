/*
 * Emitted before the send request starts, carrying the sequence spec and the select flag.
 */
package app.flow.ops

import com.evrilin.data.api.dto.SequenceSpecDto

data class SequenceSendInProgress(
    val spec: SequenceSpecDto,
    val selected: Boolean,
) : DraftBase() {

    override fun toString(): String =
        "InProgress(spec=$spec, selected=$selected)"
}
