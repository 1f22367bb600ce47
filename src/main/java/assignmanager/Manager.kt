/*
 * Immutable list item for one manager, with a display name, avatar, counter, and flags for
 * selection and the current user.
 */
package assignmanager

import com.bumptech.glide.f_2
import com.evrilin.design.value.TextValue

data class Manager(
    val id: String,
    val name: TextValue.Chars,
    val avatarUrl: String,
    val counter: Int,
    val selected: Boolean,
    val isMe: Boolean,
) : f_2()
