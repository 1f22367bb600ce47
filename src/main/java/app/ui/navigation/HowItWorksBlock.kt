/*
 * Pairs the how-it-works items, an untyped list, with optional closing text.
 */
package app.ui.navigation

import com.evrilin.design.value.TextValue

public data class HowItWorksBlock(
  @JvmField
  public val items: List<*>,
  @JvmField
  public val afterwords: TextValue?,
)
