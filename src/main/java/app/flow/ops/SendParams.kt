/*
 * Bundles the page, user, sequence and select flag for one send. SequenceSendLambda destructures
 * these by position, so reordering the fields changes what it reads.
 */
package app.flow.ops

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

data class SendParams(
    val pageId: Page.Id,
    val userId: User.Id,
    val sequence: SequenceSpecDto,
    val select: Boolean,
) {

    override fun toString(): String =
        "Params(pageId=$pageId, userId=$userId, sequence=$sequence, select=$select)"
}
