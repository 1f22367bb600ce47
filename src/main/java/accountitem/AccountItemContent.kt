/*
 * Builds composable slots for an account list row from an AccountItemVs. Each function captures
 * the item and returns a lambda that takes the caller's Modifier. The row therefore decides where
 * a slot goes, and the slot decides what it draws. The slots draw the name with an optional mute
 * icon, or the conversation count as plain text, a secondary CounterBadge or a primary
 * CounterBadge.
 */
package accountitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose5.BadgeVariant
import app.compose5.CounterBadge
import com.evrilin.R
import resources.drawablePainter
import theme.LocalAppColors

/**
 * Account name in a single line, followed by a mute icon when the account is muted.
 */
internal fun accountItemContent(item: AccountItemVs): @Composable (Modifier) -> Unit = { modifier ->
    Row(
        modifier = androidx.compose.foundation.layout.a_2.r(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the name take the width left after the mute icon. A long name is cut
        // with an ellipsis on its single line instead of pushing the icon out of the row.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f, fill = true),
            color = if (item.isSelected) {
                LocalAppColors.current.textMinor
            } else {
                LocalAppColors.current.textMajor
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.i
        )
        // The spacer and the 12 dp icon are added only for muted items, so an unmuted name keeps
        // the full row width.
        if (item.isMuted) {
            Spacer(Modifier.size(2.dp))
            Icon(
                painter = drawablePainter(R.drawable.ic_page_mute_small, 0),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = LocalAppColors.current.iconTertiary
            )
        }
    }
}

/**
 * Conversation count as plain text.
 */
internal fun conversationCountContent(item: AccountItemVs): @Composable (Modifier) -> Unit = { modifier ->
    Box(
        modifier = modifier.padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The count is shown as its decimal string, so zero appears as "0" instead of hiding the
        // text. The line height is fixed at 14 sp whatever the style sets.
        Text(
            text = item.conversationCount.toString(),
            color = LocalAppColors.current.textMinor,
            style = MaterialTheme.typography.h.copy(lineHeight = 14.sp)
        )
    }
}

/**
 * Conversation count in a secondary badge.
 */
internal fun secondaryCounterContent(item: AccountItemVs): @Composable (Modifier) -> Unit = { modifier ->
    CounterBadge(modifier, item.conversationCount, BadgeVariant.SECONDARY)
}

/**
 * Conversation count in a primary badge.
 */
internal fun primaryCounterContent(item: AccountItemVs): @Composable (Modifier) -> Unit = { modifier ->
    CounterBadge(modifier, item.conversationCount, BadgeVariant.PRIMARY)
}
