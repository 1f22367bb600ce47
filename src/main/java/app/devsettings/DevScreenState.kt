/*
 * Holds the dev screen's optional user name, optional avatar and row list; toString labels it
 * DevScreenVs.
 */
package app.devsettings

import app.ui.result.DecoratedItem
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class DevScreenState(
    val userName: TextValue?,
    val userAvatar: ImageValue?,
    val items: List<DecoratedItem?>,
) {
    override fun toString(): String =
        "DevScreenVs(userName=$userName, userAvatar=$userAvatar, items=$items)"
}
