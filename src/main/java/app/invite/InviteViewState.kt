/*
 * Invite screen state with account and user avatars, text and a button; withAction returns a copy
 * with only the action replaced, and toString prints it under the InviteVs name.
 */
package app.invite

import button.TextButtonVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class InviteViewState(
    val accountAvatar: ImageValue.Url,
    val userAvatar: String?,
    val text: TextValue,
    val action: TextButtonVs,
) {
    fun withAction(action: TextButtonVs): InviteViewState {
        return copy(action = action)
    }

    override fun toString(): String {
        return "InviteVs(accountAvatar=$accountAvatar, userAvatar=$userAvatar, text=$text, action=$action)"
    }
}
