/*
 * Bundles the values for an unsupported-content view: a main icon and an optional small icon,
 * title and subtitle, an action button with its horizontal constraint, and a checkable text with
 * its checked state.
 */
package com.evrilin.ui.automations.host.base.presentation.vs

import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * Only payload, smallIcon, buttonHorizontalConstraints and isChecked have defaults (null, null,
 * HUG and false); every other field must be passed.
 */
data class AutomationHostUnsupportedContentVs(
    val payload: EmptyVsReason2? = null,
    val icon: ImageValue.Resource,
    val smallIcon: ImageValue.Resource? = null,
    val title: TextValue,
    val subtitle: TextValue,
    val button: TextButtonVs,
    val buttonHorizontalConstraints: Constraints = Constraints.HUG,
    val checkableText: TextValue,
    val isChecked: Boolean = false
)
