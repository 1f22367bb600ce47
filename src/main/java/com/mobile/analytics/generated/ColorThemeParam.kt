/*
 * Restricts ColorThemeParam to two singleton StringParam values, dark and light, both sharing the
 * className declared on the sealed base.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

@Suppress("EXPERIMENTAL_API_USAGE", "SpellCheckingInspection", "RedundantUnaryPlus", "unused", "UNUSED_VARIABLE", "UnnecessaryVariable")
sealed class ColorThemeParam constructor(override val value: String) : StringParam(value) {
    override val className: String = "ColorThemeParam"


    object Dark : ColorThemeParam(value = "dark")
    object Light : ColorThemeParam(value = "light")
}
