/*
 * Success state for a user tag change, holding the tag and its selected flag.
 */
package app.flow.ops

import com.evrilin.data.api.dto.UserTagDto

data class UserTagSuccess(
    val tag: UserTagDto,
    val selected: Boolean,
) : ProtoMessage() {

    override fun toString(): String = "Success(tag=$tag, selected=$selected)"
}
