/*
 * Draws one selectable post card. A header shows the post's relative time, plus a check icon when
 * the card is selected; below it are a square post image and a centered link text. Tapping the
 * card calls onSelect, while the bottom strip has its own clickable that calls onViewOnInstagram
 * instead. Colors and typography come from the app's composition locals, so the card follows the
 * current theme.
 */
package app.selectpost

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.R
import app.util5.DateTimeUtils2
import app.ui.theme2.LocalAppColors
import app.ui.theme.LocalThemeTypography
import app.ui.image.NetworkImage

/**
 * timestamp goes unchanged to DateTimeUtils2.formatRelativeTime, and mediaUrl is used only as the
 * image model. modifier is applied first, so callers set the size and outer spacing.
 */
@Composable
fun postCard(
    modifier: Modifier,
    timestamp: Long,
    mediaUrl: String,
    selected: Boolean,
    onSelect: () -> Unit,
    onViewOnInstagram: () -> Unit,
) {
    // The formatted relative time needs a Context to become text, because its toString takes one.
    val context = LocalContext.current
    // clip comes before border and clickable so the ripple stays inside the 8 dp corners. padding
    // comes last, so the whole card, padding included, is the tap target. Only the border color
    // depends on selection: accent when selected, outline otherwise.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (selected) LocalAppColors.current.accent else LocalAppColors.current.outline,
                RoundedCornerShape(8.dp),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onSelect,
            )
            .padding(8.dp),
    ) {
        // The 24 dp minimum matches the check icon, so the header keeps its height when selection
        // toggles.
        Row(
            modifier = Modifier
                .heightIn(min = 24.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val timeText = DateTimeUtils2
                .formatRelativeTime(timestamp)
                .toString(context)

            // weight(1f) gives the text all the width the icon does not take, and long text is
            // ellipsized instead of pushing the icon out.
            Text(
                text = timeText,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = LocalThemeTypography.current.body,
            )

            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalAppColors.current.accent,
                )
            }
        }

        // aspectRatio(1f) with fillMaxWidth makes the image a square as wide as the card, and the
        // loading slot is an empty box filling that square.
        NetworkImage(
            imageModel = { mediaUrl },
            modifier = Modifier
                .padding(top = 4.dp)
                .aspectRatio(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            onImageStateChanged = {},
            previewPlaceholder = painterResource(R.drawable.img_ig_keywords),
            loading = { Box(modifier = Modifier.fillMaxSize()) },
        )

        // This strip's own clickable handles taps inside it, so those call onViewOnInstagram
        // rather than onSelect. Its ripple uses the link color, and it is at least 32 dp tall.
        Box(
            modifier = Modifier
                .heightIn(min = 32.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = LocalAppColors.current.textLink),
                    onClick = onViewOnInstagram,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.action_view_on_instagram),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = LocalAppColors.current.textLink,
                textAlign = TextAlign.Center,
                style = LocalThemeTypography.current.body,
            )
        }
    }
}
