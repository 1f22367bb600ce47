/*
 * Immutable description of a text button's label, loading and enabled state, and look, exposed as
 * a PayloadItem with an optional payload.
 */
package button

import app.ui.result.PayloadItem
import com.evrilin.design.value.ColorStateValue
import com.evrilin.design.value.TextValue
import g0.p1_2

/**
 * variant defaults to PrimaryVariantColors.defaultStyle; contentPadding and textColor are null
 * unless given.
 */
data class TextButtonVs(
    override val payload: Any? = null,
    val value: TextValue,
    val loading: Boolean = false,
    val enabled: Boolean = true,
    val variant: ButtonStyle = PrimaryVariantColors.defaultStyle,
    val size: ButtonSize = ButtonSize.LARGE,
    val shape: ButtonShape = ButtonShape.RECTANGULAR,
    val contentPadding: p1_2? = null,
    val textColor: ColorStateValue? = null,
) : PayloadItem
