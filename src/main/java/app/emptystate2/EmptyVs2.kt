/*
 * Holds the content of an empty-state view: optional icons, subtitle, payload and up to two
 * buttons, each sized by its own mode, which defaults to HUG. The title must be passed but may be
 * null.
 */
package app.emptystate2

import button.TextButtonVs
import app.ui.sizing.SizeMode
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class EmptyVs2(
    val payload: Event2? = null,
    val icon: ImageValue.Resource? = null,
    val smallIcon: ImageValue.Resource? = null,
    val title: TextValue?,
    val subtitle: TextValue? = null,
    val button: TextButtonVs? = null,
    val buttonHorizontalConstraints: SizeMode = SizeMode.HUG,
    val secondButton: TextButtonVs? = null,
    val secondButtonHorizontalConstraints: SizeMode = SizeMode.HUG
)
