/*
 * Describes a button's display state as a PayloadItem. The id, text and payload are required, the
 * background, tint and start icon default to null, and isEnabled defaults to true.
 */
package ui.connect.button

import app.ui.result.PayloadItem
import com.evrilin.design.value.ColorStateValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class ButtonVs(
    val id: String,
    override val payload: Any?,
    val text: TextValue,
    val background: ImageValue? = null,
    val backgroundTint: ColorStateValue? = null,
    val isEnabled: Boolean = true,
    val iconStart: ImageValue.Resource? = null,
) : PayloadItem
