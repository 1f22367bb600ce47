/*
 * Describes the content of an empty-state view: an optional reason payload, icons, title,
 * subtitle, and up to two buttons with their horizontal constraints. Only the title has no
 * default, although it may be null. Each button's constraints default to HUG.
 */
package com.evrilin.design.component.emptyview

import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class EmptyVs2(
    val payload: EmptyVsReason2? = null,
    val icon: ImageValue.Resource? = null,
    val smallIcon: ImageValue.Resource? = null,
    val title: TextValue?,
    val subtitle: TextValue? = null,
    val button: TextButtonVs? = null,
    val buttonHorizontalConstraints: Constraints = Constraints.HUG,
    val secondButton: TextButtonVs? = null,
    val secondButtonHorizontalConstraints: Constraints = Constraints.HUG,
)
