/*
 * Success state of a sequence send, echoing the spec and select flag that were sent.
 */
package app.flow.ops

import com.evrilin.data.api.dto.SequenceSpecDto

data class SequenceSendSuccess(
    val spec: SequenceSpecDto,
    val selected: Boolean,
) : DraftBase() {

    override fun toString(): String =
        "Success(spec=$spec, selected=$selected)"
}
