/*
 * Builds the Compose UI for choosing which posts apply: two option cards for
 * PostSelectionVs.NextPost and AllPosts above a two-column grid of post tiles.
 * postSelectionContainer places postSelectionOptions in a full-width header cell of the grid, and
 * postSelectionOptions draws each card with postOptionRow. The caller owns the selection state:
 * the current PostSelectionVs is passed in, and taps only report the chosen option or post through
 * callbacks. A card's highlight therefore changes only after the caller passes a new value back
 * in. postSelectionSheet wraps SelectPostContent in AppTheme.
 */
package app.selectpost

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.DividerLine
import app.instagram.post.InstagramPostItemVs
import app.instagram.post.InstagramPostTile
import app.instagram.post.SelectPostScreenVs
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.util.TrackedArrayList
import com.evrilin.R
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs

object PostSelectionComposables {

    /**
     * Lays posts out two per row. The header cell spans maxLineSpan, so the options fill the whole
     * first row whatever the column count.
     */
    @Composable
    fun postSelectionContainer(
        modifier: Modifier,
        vs: PostSelectionVs?,
        items: TrackedArrayList,
        onSelect: (PostSelectionVs) -> Unit,
        onAction: (InstagramPostItemVs) -> Unit
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(4.dp)
        ) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The selection callback goes in as the options' onConfirm, so tapping a card
                // calls onSelect with that card's option.
                postSelectionOptions(Modifier, vs, onSelect)
            }
            // Each tile reports its own post to onAction. No key is given, so grid items are
            // identified by position.
            items(items.items) { post ->
                InstagramPostTile(post = post, onClick = { onAction(post) })
            }
        }
    }

    /**
     * A card is highlighted only when viewModel equals its option. For example, AllPosts
     * highlights the second card, and null highlights neither.
     */
    @Composable
    fun postSelectionOptions(
        modifier: Modifier,
        viewModel: PostSelectionVs?,
        onConfirm: (PostSelectionVs) -> Unit
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            val modifier4: Modifier = Modifier.padding(4.dp).fillMaxWidth()
            Row(modifier = modifier4) {
                // weight(1f) on both cards splits the row width evenly between them.
                val positive: Modifier = Modifier.weight(1f).padding(4.dp)
                val clickLabel: String =
                    stringResource(R.string.instagram_comments_trigger_title_next_post)
                val isSelected: Boolean = viewModel == PostSelectionVs.NextPost
                postOptionRow(positive, clickLabel, isSelected) { onConfirm(PostSelectionVs.NextPost) }
                val modifier5: Modifier = Modifier.weight(1f).padding(4.dp)
                val titleRes: String =
                    stringResource(R.string.instagram_comments_trigger_title_all_posts)
                val isSelected2: Boolean = viewModel == PostSelectionVs.AllPosts
                postOptionRow(modifier5, titleRes, isSelected2) { onConfirm(PostSelectionVs.AllPosts) }
            }
            // The divider is centered in a box that fills the space left under the cards.
            Box(modifier = Modifier.fillMaxSize()) {
                DividerLine(
                    color = LocalAppColors.current.divider,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

    /**
     * Applies AppTheme around SelectPostContent and forwards every argument unchanged.
     */
    @Composable
    fun postSelectionSheet(
        vs: SelectPostScreenVs,
        isLoading: Boolean,
        onClose: () -> Unit,
        onSelect: (PostSelectionVs) -> Unit,
        onAction: () -> Unit,
        onConfirm: (InstagramPostItemVs) -> Unit
    ) {
        AppTheme {
            SelectPostContent(
                vs = vs,
                isLoading = isLoading,
                onClose = onClose,
                onSelect = onSelect,
                onAction = onAction,
                onConfirm = onConfirm
            )
        }
    }

    /**
     * Draws one option card 96 dp tall with a rounded 8 dp outline, accent when selected and
     * outline colour otherwise.
     */
    @Composable
    fun postOptionRow(
        modifier: Modifier,
        label: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        var modifier2: Modifier = modifier.height(96.dp)
        // Clipping comes before clickable so the bounded ripple stays inside the rounded corners.
        modifier2 = modifier2.clip(RoundedCornerShape(8.dp))
        val borderCornerRadius = RoundedCornerShape(8.dp)
        val color: Color =
            if (selected) LocalAppColors.current.accent else LocalAppColors.current.outline
        modifier2 = modifier2.border(
            width = 1.dp,
            color = color,
            shape = borderCornerRadius
        )
        // The interaction source is remembered so the same instance survives recomposition instead
        // of being recreated each time.
        val interactionSource = remember { MutableInteractionSource() }
        val clickableModifier: Modifier = modifier2.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = onClick
        )
        // Padding comes after clickable, so the 8 dp inset is still part of the tap area and lies
        // inside the border.
        val paddingModifier: Modifier = clickableModifier.padding(8.dp)
        Box(modifier = paddingModifier) {
            // The check icon is drawn only on the selected card, at the top end. Its null content
            // description leaves it out of accessibility announcements.
            if (selected) {
                val indicatorModifier: Modifier =
                    Modifier.size(24.dp).align(Alignment.TopEnd)
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = indicatorModifier,
                    tint = LocalAppColors.current.accent
                )
            }
            // The label stays centered whether or not the icon is shown.
            val alignModifier: Modifier = Modifier.align(Alignment.Center)
            Text(
                text = label,
                modifier = alignModifier,
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

}
