/*
 * Describes the view state of an info banner shown as a decorated list item: icon, title,
 * subtitle, an optional action button or action icon, a background colour and a sender icon. The
 * primary constructor sets every field. The secondary one accepts only resource values for title,
 * icons and action text, and sets decoration, group, key and sender icon to null.
 */
package app.ui.banner

import button.TextButtonVs
import app.ui.result.DecoratedItem
import app.util.AppUtils
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class InfoBannerVs(
    override val id: String,
    override val payload: Any?,
    override val decoration: Decoration?,
    override val group: Group?,
    val key: String?,
    val icon: ImageValue.Resource?,
    val title: TextValue?,
    val subtitle: TextValue.Resource?,
    val actionButtonVs: TextButtonVs?,
    val actionIcon: ImageValue?,
    val backgroundColor: Int,
    val senderIcon: ImageValue?,
) : DecoratedItem {

    // Always generates a fresh id and wraps the action text into a button
    constructor(
        payload: Any? = null,
        icon: ImageValue.Resource?,
        title: TextValue.Resource? = null,
        subtitle: TextValue.Resource?,
        actionText: TextValue.Resource? = null,
        actionIcon: ImageValue.Resource? = null,
        backgroundColor: Int,
    ) : this(
        id = AppUtils.randomUuid(),
        payload = payload,
        decoration = null,
        group = null,
        key = null,
        icon = icon,
        title = title,
        subtitle = subtitle,
        actionButtonVs = actionText?.let { TextButtonVs(value = it) },
        actionIcon = actionIcon,
        backgroundColor = backgroundColor,
        senderIcon = null,
    )
}
