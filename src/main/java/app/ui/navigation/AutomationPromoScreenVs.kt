/*
 * Holds the immutable view state of the automation promo screen; the card, description and
 * business value text may be null, while the titles, how-it-works block and button are always
 * required.
 */
package app.ui.navigation

import button.TextButtonVs
import com.evrilin.ui.automations.promo.presentation.AutomationPromoScreenVs.Card as AppHelpers
import com.evrilin.design.value.TextValue

public data class AutomationPromoScreenVs(
  @JvmField
  public val topTitle: TextValue,
  @JvmField
  public val card: AppHelpers?,
  @JvmField
  public val title: TextValue,
  @JvmField
  public val description: TextValue?,
  @JvmField
  public val howItWorksBlock: HowItWorksBlock,
  @JvmField
  public val businessValueText: TextValue?,
  @JvmField
  public val button: TextButtonVs,
) {
  /**
   * Builds a new instance that reuses every other field and swaps only the button, leaving the
   * receiver unchanged, the same as copy(button = button).
   */
  public fun withButton(button: TextButtonVs): AutomationPromoScreenVs =
      AutomationPromoScreenVs(topTitle, card, title, description, howItWorksBlock, businessValueText,
      button)
}
