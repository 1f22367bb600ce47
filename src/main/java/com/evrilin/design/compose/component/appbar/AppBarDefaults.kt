/*
 * Builds reusable pieces for an app bar: title and avatar variants for the centre area, plus icon
 * buttons and spacers for the start area, followed by previews of AppBar layouts. Each clickable
 * piece remembers a MutableInteractionSource so it survives recomposition. Each also clips to a
 * 12dp rounded shape before applying clickable, so the ripple is drawn inside that rounded
 * outline. Padding comes after clickable, so the padded area still reacts to touches.
 */
package com.evrilin.design.compose.component.appbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.evrilin.design.R
import com.evrilin.design.compose.avatar.AvatarWithBadge
import com.evrilin.design.compose.avatar.AvatarWithBadgeVs
import com.evrilin.design.compose.theme.EvriLinTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.R.drawable.ic_arrow_left
import com.evrilin.design.R.drawable.ic_more

object AppBarDefaults {

    /**
     * Title variants for the middle of the bar; each one applies the caller's modifier first and
     * adds its own layout and click behaviour after it.
     */
    object ContentCenter {

        /**
         * Fills the size its parent allows and shows a single-line title that ends with an
         * ellipsis when too long. When onClick is null the title has no click handling and no
         * ripple.
         */
        @Composable
        fun Title(
            modifier: Modifier = Modifier,
            title: String,
            onClick: (() -> Unit)? = null,
        ) {
            val clickModifier = if (onClick != null) {
                // The source is remembered only while this branch runs, so switching onClick to
                // null and back makes a new source.
                val interactionSource = remember { MutableInteractionSource() }
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    onClick = onClick
                )
            } else {
                // The empty Modifier leaves the chain unchanged, so a title without onClick gets
                // no click semantics at all.
                Modifier
            }
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp))
                    .then(clickModifier)
                    .padding(start = 4.dp, end = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = title,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.h6,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        /**
         * Shows a 40dp avatar followed by a one-line h6 title inside a row. The whole row is the
         * click target, and it takes the full height but only the width it needs.
         */
        @Composable
        fun AvatarWithTitle(
            modifier: Modifier = Modifier,
            avatar: AvatarWithBadgeVs,
            title: String,
            onClick: () -> Unit
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false),
                        onClick = onClick
                    )
                    .padding(start = 4.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AvatarWithBadge(
                    size = 40.dp,
                    state = avatar,
                )
                // weight(1f) gives the title only the width left after the avatar and the 8dp gap,
                // so a long title ellipsizes instead of pushing the row wider.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.h6,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        /**
         * Like AvatarWithTitle, but the title is set in subtitle1 and stacked above a
         * caller-supplied caption in a column that takes the width left over.
         */
        @Composable
        fun AvatarWithTitleAndCaption(
            modifier: Modifier = Modifier,
            avatar: AvatarWithBadgeVs,
            title: String,
            caption: @Composable (Modifier) -> Unit,
            onClick: () -> Unit
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false),
                        onClick = onClick
                    )
                    .padding(start = 4.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AvatarWithBadge(
                    size = 40.dp,
                    state = avatar,
                )
                // weight comes before padding, so the 8dp start gap is taken out of the weighted
                // width rather than added to it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = EvriLinTheme.colorPalettes.neutral500,
                        style = EvriLinTheme.typography.subtitle1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The caption only receives full width and a 2dp gap below the title if its
                    // composable applies the modifier passed in.
                    caption(Modifier.fillMaxWidth().padding(top = 2.dp))
                }
            }
        }

        /**
         * Has no size of its own, so it takes up space only when the caller's modifier gives it a
         * size or weight.
         */
        @Composable
        fun BlankSpace(modifier: Modifier = Modifier) {
            Spacer(modifier = modifier)
        }
    }

    /**
     * Leading items for the start of the bar, all built around a 48dp square.
     */
    object ContentStart {

        /**
         * Fixes the size at 48dp and then pads by 12dp inside the clickable area. This leaves 48 -
         * 2 × 12 = 24dp for the painter while the whole 48dp square reacts to touches. It has no
         * content description and is tinted neutral400.
         */
        @Composable
        fun Icon(
            modifier: Modifier = Modifier,
            painter: Painter,
            onClick: () -> Unit
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            androidx.compose.material.Icon(
                painter = painter,
                contentDescription = null,
                modifier = modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = onClick
                    )
                    .padding(12.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
        }

        /**
         * Delegates to Icon with the left-arrow drawable.
         */
        @Composable
        fun BackIcon(
            modifier: Modifier = Modifier,
            onClick: () -> Unit
        ) {
            Icon(
                modifier = modifier,
                painter = painterResource(R.drawable.ic_arrow_left),
                onClick = onClick
            )
        }

        /**
         * Unlike BackIcon, modifier has no default here, so every caller has to pass one.
         */
        @Composable
        fun CloseIcon(
            modifier: Modifier,
            onClick: () -> Unit
        ) {
            Icon(
                modifier = modifier,
                painter = painterResource(R.drawable.ic_close),
                onClick = onClick
            )
        }

        /**
         * Empty 8dp-wide spacer with the same 48dp height as Icon, used when there is no leading
         * icon.
         */
        @Composable
        fun None(modifier: Modifier) {
            Spacer(modifier = modifier.height(height = 48.dp).width(width = 8.dp))
        }
    }
}

/**
 * Preview of AppBar with no slots, then with title, start and end filled in various combinations,
 * all using the default arrangement.
 */
@Composable
@Preview
fun ContentStartPreview() = EvriLinTheme {
    Column {
        AppBar()

        AppBar(
            title = {
                Text("Title")
            }
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            }
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            },
            end = {
                IconButton(ic_more) {  }
            }
        )

        AppBar(
            title = {
                Text("Title")
            },
            end = {
                IconButton(ic_more) {  }
            }
        )

        AppBar(
            end = {
                IconButton(ic_more) {  }
            }
        )
    }
}
/**
 * Same slot combinations with Arrangement.Center passed for the horizontal arrangement. The last
 * bar also changes the insets and the order of its children.
 */
@Composable
@Preview
fun ContentCenterPreview() = EvriLinTheme {
    Column {
        AppBar(
            title = {
                Text("Title")
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text("Title")
            },
            end = {
                IconButton(ic_more) {  }
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text("Title")
            },
            start = {
                IconButton(ic_arrow_left) { }
            },
            end = {
                IconButton(ic_more) {  }
            },
            horizontalArrangement = Arrangement.Center
        )

        AppBar(
            title = {
                Text(
                    text = "Title",
                    modifier = Modifier.weight(1f)
                )
            },
            end = {
                Chip(title = "Chip", onClick = {})
            },
            safeDrawingWindowInsets = WindowInsets(0),
            listMutator = {
                it.add(2, end!!)
                it.removeAt(3)
            }
        )
    }
}
