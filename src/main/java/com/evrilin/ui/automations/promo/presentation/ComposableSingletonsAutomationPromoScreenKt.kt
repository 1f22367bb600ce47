/*
 * Keeps two composable lambdas as object-held values so each is created once and can be reused.
 * One draws a tinted back-arrow icon. The other renders AutomationPromoScreen with fixed sample
 * content and no-op callbacks.
 */
package com.evrilin.ui.automations.promo.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evrilin.design.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars as toTextValueChars2
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toTextValueChars

object ComposableSingletonsAutomationPromoScreenKt {

  //region AutomationPromoScreen
  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-804604641`: @Composable () -> Unit = @Composable {
    // Uses the arrow-left drawable from the design library, tinted with the theme's neutral400
    // color. contentDescription is null, so accessibility services get no label for the icon.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = null,
        tint = EvriLinTheme.colorPalettes.neutral400
    )
  }

  //endregion


  @Suppress("ktlint:standard:property-naming")
  internal val `lambda-1482816879`: @Composable () -> Unit = @Composable {
    // The sample state is wrapped in ContentVs2.Data and followed by null, four empty lambdas and
    // an EmptyViewCallbacks2 built from two empty lambdas, so no interaction has any effect.
    // NumericalItem texts go through the v2 toTextValueChars, imported as toTextValueChars2, while
    // every other string uses the design.value version.
    AutomationPromoScreen(
        ContentVs2.Data(
            AutomationPromoScreenVs(
              topTitle = "Default reply".toTextValueChars(),
              card = AutomationPromoScreenVs.Card.Image(
                  url = "",
                  background = R.color.branded_blue_100.toColorValueResource()
              ),
              title = "Default reply - what it is".toTextValueChars(),
              description = "Default reply - description".toTextValueChars(),
              button = TextButtonVs(text = "Setup".toTextValueChars()),
                howItWorksBlock = AutomationPromoScreenVs.HowItWorksBlock(
                    items = listOf(
                        NumericalItem("1. first".toTextValueChars2()),
                        NumericalItem("2. second".toTextValueChars2()),
                    ),
                    afterwords = "It is after words".toTextValueChars()
                )
            )
        ),
        null,
        {},
        {},
        {},
        {},
        EmptyViewCallbacks2({}, {})
    )
  }
}
