package app.profile2

import com.evrilin.data.api.dto.UserTagDto

/**
 * User tag with its selection state, which is always [TagSelectState.SELECTED].
 */
data class UserTagWithState(
    val tag: UserTagDto
) {
    /**
     * Equal tags always give equal hashes, since the state term is constant.
     */
    override fun hashCode(): Int = tag.hashCode() * 31 + TagSelectState.SELECTED.hashCode()

    override fun toString(): String = "UserTagWithState(tag=$tag, state=${TagSelectState.SELECTED})"
}
