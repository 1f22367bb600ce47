/*
 * Builds toolbar pieces in Jetpack Compose: fixed or caller-sized spacers, a one-line title that
 * can be tapped, a row with avatar, title and caller content, and square icon buttons. Each
 * function takes the caller's modifier first and chains its own size, clip, click and padding
 * after it, so caller modifiers act outermost. The back and close buttons differ only in the
 * drawable they pass to iconButton. No function keeps state beyond remembered interaction sources.
 */
package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.avatar.AvatarWithBadge
import com.evrilin.design.compose.avatar.AvatarWithBadgeVs as AvatarWithBadgeComposable
import app.ui.theme2.LocalAppColors
import com.evrilin.R

/**
 * The class has no fields, so Default and Alternate render exactly the same output.
 */
class ToolbarComposables {

    // Two shared instances, exposed as static fields.
    companion object {

        @JvmField
        val Default = ToolbarComposables()

        @JvmField
        val Alternate = ToolbarComposables()
    }

    @Composable
    fun paddedSeparator(
            toolbarModifier: Modifier,
    ) {

        // The 48dp height matches iconButton's 48dp size, so this gap is as tall as a toolbar icon
        // and 8dp wide.
        val separatorModifier = toolbarModifier.height(48.dp).width(8.dp)
        Spacer(separatorModifier)
    }

    @Composable
    fun clickableLabel(
            toolbarModifier: Modifier = Modifier,
            text: String,
            action: (() -> Unit)? = null,
    ) {

        // The clip comes before clickable, so the ripple is drawn inside the 12dp rounded shape
        // and not past the corners.
        val labelModifier = toolbarModifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
        // Only clickable when an action is given.
        val clickModifier = if (action != null) {
            // This remember runs only in this branch, so if action switches between null and
            // non-null, the interaction source is dropped and a new one is made.
            Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = action,
            )
        } else {
            Modifier
        }

        // Padding is chained after the click modifier, so the 4dp start and 16dp end insets still
        // respond to taps.
        Box(
                modifier = labelModifier.then(clickModifier).padding(start = 4.dp, end = 16.dp),
                contentAlignment = Alignment.CenterStart,
        ) {

            // Long titles are cut to one line and end in an ellipsis, so the toolbar height stays
            // fixed.
            Text(
                    text = text,
                    style = MaterialTheme.typography.h6,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
            )
        }
    }

    @Composable
    fun separator(
            toolbarModifier: Modifier,
    ) {

        // Adds nothing of its own, so the size comes only from toolbarModifier; a bare Modifier
        // gives a zero-size spacer.
        Spacer(toolbarModifier)
    }

    @Composable
    fun labeledActionRow(
            toolbarModifier: Modifier,
            avatar: AvatarWithBadgeComposable,
            text: String,
            leadingContent: @Composable (Modifier) -> Unit,
            onClick: () -> Unit,
    ) {

        // The whole row, avatar included, is one tap target, clipped to 12dp corners before
        // clickable, as in clickableLabel.
        Row(
                modifier = toolbarModifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onClick,
                        )
                        .padding(start = 4.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
        ) {

            // The avatar is fixed at 40dp, and the text column gets the rest of the row.
            AvatarWithBadge(Modifier, 40.dp, avatar)

            // weight(1f) gives the column all width left after the avatar, so a long title
            // ellipsizes instead of pushing past the end padding.
            Column(
                    modifier = Modifier.weight(1f).padding(start = 8.dp),
            ) {

                Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.subtitle1,
                        color = LocalAppColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                )

                // The caller's content goes under the title, full width, with a 2dp gap above.
                leadingContent(Modifier.fillMaxWidth().padding(top = 2.dp))
            }
        }
    }

    @Composable
    fun backButton(
            toolbarModifier: Modifier,
            action: () -> Unit,
    ) {

        // The only difference from closeButton is the left-arrow drawable.
        iconButton(toolbarModifier, painterResource(R.drawable.ic_arrow_left), action)
    }

    @Composable
    fun closeButton(
            toolbarModifier: Modifier,
            action: () -> Unit,
    ) {

        iconButton(toolbarModifier, painterResource(R.drawable.ic_close), action)
    }

    @Composable
    fun iconButton(
            toolbarModifier: Modifier,
            icon: Painter,
            action: () -> Unit,
    ) {

        // The 48dp square minus 12dp padding on each side leaves 24dp for the icon (48 − 2×12).
        // Unlike the other clickables here, the ripple is bounded.
        Icon(
                painter = icon,
                contentDescription = null,
                modifier = toolbarModifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(),
                                onClick = action,
                        )
                        .padding(12.dp),
                tint = LocalAppColors.current.iconPrimary,
        )
    }
}
