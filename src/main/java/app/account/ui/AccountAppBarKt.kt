/*
 * Shows a transparent, flat app bar for an account, with an optional divider beneath it. Title,
 * navigation icon and actions are built by helper composables from the given account data and
 * slots.
 */
package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import theme.LocalTheme

/**
 * The modifier reaches only the TopAppBar; the surrounding Column always fills the width.
 */
@Composable
fun AccountAppBar(
  modifier: Modifier = Modifier,
  account: AccountAppBarVs,
  showDivider: Boolean = false,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
  actions: (@Composable RowScope.() -> Unit)? = null
) {
  // Read once here and passed to the navigation icon.
  val context = LocalContext.current
  Column(
    modifier = Modifier.fillMaxWidth(),
  ) {
    TopAppBar(
      title = { AccountAppBarTitle(account) },
      modifier = modifier,
      navigationIcon = { AccountAppBarNavigationIcon(onClick, account, context) },
      actions = { AccountAppBarActions(content, actions) },
      backgroundColor = Color.Transparent,
      elevation = 0.dp,
    )

    // The divider is drawn only when requested, 1dp tall in the theme's divider color.
    if (showDivider) {
      Divider(
        modifier = Modifier
          .fillMaxWidth()
          .height(1.dp),
        color = LocalTheme.current.divider,
      )
    }
  }
}
