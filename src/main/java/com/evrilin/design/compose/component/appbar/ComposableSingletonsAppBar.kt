/*
 * Holds two composable lambdas for an app bar, each created once in a private val and handed out
 * by its getter, so callers get the same instance every time. One draws a centered avatar with a
 * title for a given modifier; the other adds two clickable icons to a row.
 */
package com.evrilin.design.compose.component.appbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.avatar.AvatarWithBadgeVs
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Shared composable lambdas for the app bar: a centered avatar with a title,
 * and a row of menu and search action icons.
 */
object ComposableSingletonsAppBar {
  /**
   * The title text is fixed and the click handler does nothing, so this content only shows a
   * static header.
   */
  private val lambda634144233: @Composable (Modifier) -> Unit = { modifier ->
    AppBarDefaults.ContentCenter.AvatarWithTitle(
      modifier,
      AvatarWithBadgeVs(""),
      "Title",
      {},
    )
  }

  public fun getLambda634144233(): @Composable (Modifier) -> Unit = lambda634144233

  /**
   * Modifier order matters: the 48dp box is clipped before clickable, so the ripple keeps the 12dp
   * rounded corners. Padding comes last, leaving a 24dp icon inside the 48dp touch target.
   */
  private val lambda79109609: @Composable RowScope.() -> Unit = {
    val menuInteraction = remember {
      MutableInteractionSource()
    }
    val menuRipple = ripple()
    Icon(
      painterResource(R.drawable.ic_menu),
      null, Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).
          clickable(menuInteraction, menuRipple, onClick = {}).padding(12.dp),
      EvriLinTheme.colorPalettes.
          neutral400,
    )
    val searchInteraction = remember {
      // A second remembered source keeps the search ripple state apart from the menu icon's.
      MutableInteractionSource()
    }
    val searchRipple = ripple()
    Icon(
      painterResource(R.drawable.ic_search),
      null, Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).
          clickable(searchInteraction, searchRipple, onClick = {}).padding(12.dp),
      EvriLinTheme.colorPalettes.
          neutral400,
    )
  }

  /**
   * Both icons pass null as the content description and have empty click handlers.
   */
  public fun getLambda79109609(): @Composable RowScope.() -> Unit = lambda79109609
}
