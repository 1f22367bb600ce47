/*
 * Draws a rounded, clickable card row with an optional leading icon, a text column and an optional
 * trailing badge. The text column stacks an optional title, an always-present HTML subtitle and an
 * optional action button. Taps on the card and on the subtitle go to onClick, the button goes to
 * onActionClick, and the badge goes to onBadgeClick. onValueChange is passed straight to the
 * subtitle text.
 */
package app.ui.actioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.button.Button
import app.ui.button.ButtonState
import app.ui.card.ActionCardColors
import button.ButtonSize
import app.ui.text.HtmlLinkText
import app.ui.theme.LocalAppColors

@Composable
fun ActionCard(
    modifier: Modifier,
    colors: ActionCardColors,
    onClick: () -> Unit,
    iconRes: Int?,
    badgeRes: Int?,
    title: String?,
    subtitle: String,
    onValueChange: (String) -> Unit,
    actionText: String?,
    loading: Boolean,
    onActionClick: () -> Unit,
    onBadgeClick: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the ripple stay inside the
    // 8dp rounded corners. Padding is applied last, so the vertical inset lies inside the tappable
    // area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colors.backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colors.rippleColor),
                onClick = { onClick() }
            )
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon carries a 16dp start inset; without an icon, the column's own horizontal
        // padding gives the left margin.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = colors.iconTint
            )
        }
        // weight(1f) lets the column fill whatever width the icon and badge leave, which pushes
        // the badge to the trailing edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = LocalAppColors.current.textPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The subtitle is always drawn and is given the same onClick as the card, so links
            // aside, a tap on it acts like a tap on the card.
            HtmlLinkText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    // Small gap below the title, none when there is no title
                    .padding(top = if (title != null) 4.dp else 0.dp),
                text = subtitle,
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.bodySmall,
                onValueChange = onValueChange,
                onClick = onClick,
            )
            // The button appears only when there is action text. While loading is true, it shows
            // ButtonState.Loading instead of Enabled.
            if (actionText != null) {
                Button(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .wrapContentWidth(),
                    text = actionText,
                    state = if (loading) ButtonState.Loading else ButtonState.Enabled,
                    size = ButtonSize.SMALL,
                    onClick = onActionClick
                )
            }
        }
        // The badge has its own clickable with an unbounded ripple, so a tap on it goes to
        // onBadgeClick rather than the card's onClick. It is tinted with iconSecondary, not
        // colors.iconTint.
        if (badgeRes != null) {
            Icon(
                painter = painterResource(id = badgeRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onBadgeClick() }
                    ),
                tint = LocalAppColors.current.iconSecondary
            )
        }
    }
}
