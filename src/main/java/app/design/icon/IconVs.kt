/*
 * Holds an icon's image resource with an optional background and an optional list-item payload,
 * meeting the PayloadItem contract.
 */
package app.design.icon

import com.evrilin.design.value.ImageValue
import com.evrilin.ui.automations.list.base.presentation.AutomationListItemType
import app.ui.result.PayloadItem

data class IconVs(
    override val payload: AutomationListItemType? = null,
    val value: ImageValue.Resource,
    val background: IconColorBackground? = null,
) : PayloadItem
