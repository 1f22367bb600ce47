/*
 * Builds the composable content for the account-selection screen: one function returns a
 * ColumnScope lambda that draws a single AccountItem row, and the other returns a RowScope lambda
 * that draws a tab-style title. The row picks its action text and state from `isAvailable` and
 * `loading`, and reports a selection through `onSelected` with the item's `igBusinessId`. The
 * title upper-cases its text, can add an icon and a positive count, and animates its colors when
 * `selected` changes. Both functions only capture their parameters, so the caller decides where
 * the lambdas are invoked.
 */
package fensalia.accounts

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import avatar.Avatar
import button.ButtonColors
import button.ButtonState
import button.ButtonStyle
import com.google.android.gms.internal.measurement.k
import com.evrilin.R
import designsystem.AppTheme
import locals.LocalAppColors
import palette.Palette
import app.ui.text.HtmlLinkText
import java.util.Locale

/**
 * Row for one account item: avatar, name, username and the connect action.
 * Unavailable items also show a description and a "learn more" link.
 */
internal fun accountItemContent(
  item: AccountItem,
  onLearnMore: () -> Unit,
  loading: Boolean,
  onSelected: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
  Column(Modifier.fillMaxWidth().padding(16.dp)) {
    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Avatar(Modifier.size(40.dp), item.avatarUrl, 0)
      // `weight(1f)` gives the name column all width left over after the avatar and the action, so
      // a long name or username is cut with an ellipsis instead of pushing the action out of the
      // row.
      Column(Modifier.weight(1f)) {
        Text(
          item.name,
          color = AppTheme.colors.textPrimary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = AppTheme.typography.subtitle,
        )
        Spacer(Modifier.height(2.dp))
        Text(
          "@" + item.username,
          color = AppTheme.colors.textSecondary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = AppTheme.typography.caption,
        )
      }
      // The label depends only on availability, so a loading item keeps its connect or unavailable
      // label.
      val connectText = stringResource(
        if (item.isAvailable) {
          R.string.connect_ig_select_account_action_connect
        } else {
          R.string.connect_ig_select_account_action_unavailable
        }
      )
      // Loading wins over availability. For example, `loading=true` gives Loading even for an
      // unavailable item, and `loading=false` with `isAvailable=false` gives Disabled.
      val buttonState = if (loading) {
        ButtonState.Loading
      } else if (item.isAvailable) {
        ButtonState.Enabled
      } else {
        ButtonState.Disabled
      }
      // This call gets the label and state chosen above, and its click handler passes the item's
      // `igBusinessId` to `onSelected`.
      k(
        text = connectText,
        state = buttonState,
        style = ButtonStyle({ ButtonColors.secondary() }, 0),
        onClick = { onSelected(item.igBusinessId) },
      )
    }
    // Only unavailable items get the extra description and link lines.
    if (!item.isAvailable) {
      Spacer(Modifier.height(10.dp))
      // The 52.dp start padding equals the 40.dp avatar plus the 12.dp row spacing, so this text
      // lines up with the name column.
      Text(
        stringResource(R.string.connect_ig_select_account_unavailable_description),
        Modifier.padding(start = 52.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
      )
      Spacer(Modifier.height(4.dp))
      // "learn_more" is passed as the format argument of the string resource. Any link click in
      // the text calls `onLearnMore`.
      HtmlLinkText(
        Modifier.padding(start = 52.dp),
        stringResource(R.string.connect_ig_select_account_learn_more, "learn_more"),
        AppTheme.colors.textSecondary,
        AppTheme.colors.textSecondary,
        true,
        AppTheme.typography.caption,
        onLinkClick = { onLearnMore() },
      )
    }
  }
}

/**
 * Upper-cased title with an optional leading icon and a count after it.
 * Colors animate when [selected] changes.
 */
internal fun titleWithCountContent(
  selected: Boolean,
  iconRes: Int?,
  count: Int?,
  title: String,
): @Composable RowScope.() -> Unit = {
  Row(Modifier.height(32.dp), verticalAlignment = Alignment.CenterVertically) {
    // The color animates over a 250 ms tween each time `selected` flips. The same color also tints
    // the icon.
    val titleColor by animateColorAsState(
      if (selected) Palette.selectedTitle else LocalAppColors.current.textPrimary,
      tween(250),
    )
    val text = buildAnnotatedString {
      withStyle(SpanStyle(color = titleColor)) {
        // `Locale.ROOT` makes the upper-casing the same on every device locale.
        append(title.uppercase(Locale.ROOT))
      }
      // A null, zero or negative count drops both the count and its leading space. For example,
      // count=3 shows "TITLE 3", while count=0 shows "TITLE".
      if (count != null && count > 0) {
        val countColor by animateColorAsState(
          if (selected) Palette.selectedCount else LocalAppColors.current.textSecondary,
          tween(250),
        )
        append(" ")
        withStyle(SpanStyle(color = countColor)) {
          append(count.toString())
        }
      }
    }
    if (iconRes != null) {
      Icon(
        painterResource(iconRes),
        null,
        Modifier.padding(start = 8.dp, end = 4.dp).size(24.dp),
        tint = titleColor,
      )
    }
    // With an icon, the icon's 8.dp and 4.dp padding already space the text, so the text's own
    // 12.dp start padding is used only when there is no icon.
    Text(
      text,
      Modifier.padding(start = if (iconRes == null) 12.dp else 0.dp, end = 12.dp),
      style = MaterialTheme.typography.bodyMedium,
    )
  }
}
