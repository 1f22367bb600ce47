/*
 * Renders one selectable story as a bordered, clickable card. A header row shows the formatted
 * date and, only when the story is selected, a check icon. The story image sits below it in a
 * portrait frame. The shared storyImageLoading lambda shows placeholder content while that image
 * loads.
 */
package app.automations.storyreplies

import com.evrilin.R

import app.ui.theme2.ThemeSwitcher
import app.ui.image.StoryImage
import app.ui.image.StoryImageOptions
import app.ui.placeholder.PlaceholderContent
import app.util.format.formatDate
import app.util.time.toDateTime

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Content shown while the story image is loading. */
val storyImageLoading = composableLambdaInstance(-1031084928, false, PlaceholderContent(3))

/**
 * The caller owns the selection state: this composable only reflects isSelected and reports taps
 * through onClick. id is read as a time value for the date label, and text is passed as the image
 * model.
 */
@Composable
fun StoryChoiceRow(
    modifier: Modifier,
    id: Long,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Read once here because formatDate needs a Context to build the date label.
    val c = LocalContext.current
    Column(
        modifier = modifier
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isSelected) {
                    // Selected cards get a primary-coloured border and others an outline-coloured
                    // one. The border shape repeats the 8dp clip radius, so the border follows the
                    // clipped corners.
                    ThemeSwitcher.LocalAppColors.current.primary
                } else {
                    ThemeSwitcher.LocalAppColors.current.outline
                },
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 24.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the date all the width left after the optional 24dp icon, and the
            // date is ellipsized if it still does not fit.
            Text(
                text = formatDate(toDateTime(id), c),
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 4.dp),
                color = ThemeSwitcher.LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
            // The check icon appears only for the selected card and is 24dp, matching the row's
            // 24dp minimum height.
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ThemeSwitcher.LocalAppColors.current.primary
                )
            }
        }
        // aspectRatio(0.5625f) is width over height, so a 180dp-wide card gives a 320dp-tall image
        // (180 / 0.5625). Modifiers apply in order, so the top padding sits outside the 4dp
        // clipped area.
        StoryImage(
            imageModel = { text },
            modifier = Modifier
                .padding(top = 4.dp)
                .aspectRatio(0.5625f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp)),
            imageOptions = StoryImageOptions(3),
            previewPlaceholder = painterResource(R.drawable.img_ig_keywords),
            loading = storyImageLoading
        )
    }
}
