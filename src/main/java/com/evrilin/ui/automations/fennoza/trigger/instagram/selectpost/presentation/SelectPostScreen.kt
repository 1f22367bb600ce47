/*
 * Renders a screen where the user picks which Instagram post a comment trigger watches: the next
 * post, all posts, or one specific post from a grid. SelectPostScreen switches on the load state
 * of state.posts and hands off to ContentLoading or ContentLoaded. Both of these draw the two
 * fixed choices with SelectableTextItem. Every tap goes up as a PostSelectionVs through
 * onSelectionChanged, and nothing here stores the selection, so the marked tile changes only when
 * the caller passes back a new state. The enabled flag for the Next button arrives separately as
 * isActionEnabled and is not derived from the selection.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.InstagramPostItemVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs
import java.io.IOException

/**
 * Stateless entry point: all data comes in through state and isActionEnabled, and every user
 * action leaves through a callback, so the caller owns navigation, selection and what the action
 * button does.
 */
@Composable
fun SelectPostScreen(
    state: SelectPostScreenVs,
    isActionEnabled: Boolean,
    onNavigationIconClick: () -> Unit,
    onSelectionChanged: (PostSelectionVs) -> Unit,
    onActionClick: () -> Unit,
    onViewOnInstagramClick: (String) -> Unit,
) {
    EvriLinTheme {
        // The top bar holds back navigation, the title and the Next action, while the body depends
        // only on which ContentBo case state.posts is in.
        TransparentScaffold(
            topBar = {
                AppBar(
                    startContent = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(startModifier) { onNavigationIconClick() }
                    },
                    centerContent = {
                        Text(text = stringResource(R.string.instagram_comments_trigger_select_post_title))
                    },
                    endContent = {
                        ActionTextButton(
                            text = stringResource(R.string.action_next),
                            isEnabled = isActionEnabled,
                            onClick = onActionClick
                        )
                    }
                )
            },
            content = {
                when (val posts = state.posts) {
                    is ContentBo.Data -> ContentLoaded(
                        selection = state.selection,
                        posts = posts.value,
                        onSelectionChanged = onSelectionChanged,
                        onViewOnInstagramClick = onViewOnInstagramClick
                    )
                    is ContentBo.Error -> ContentLoaded(
                        selection = state.selection,
                        posts = immutableListOf(),
                        onSelectionChanged = onSelectionChanged,
                        onViewOnInstagramClick = onViewOnInstagramClick
                    )
                    // While posts load, the two fixed choices stay tappable, so next post or all
                    // posts can be picked before the list arrives. An error falls back to the
                    // loaded layout with an empty list, which leaves only those two choices on
                    // screen.
                    ContentBo.Loading -> ContentLoading(
                        selection = state.selection,
                        onSelectionChanged = onSelectionChanged,
                    )
                }
            }
        )
    }
}

/**
 * Loading layout with the two fixed choices side by side above a spinner. A null selection marks
 * neither tile.
 */
@Composable
fun ContentLoading(
    modifier: Modifier = Modifier,
    selection: PostSelectionVs?,
    onSelectionChanged: (PostSelectionVs) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both tiles get weight 1F, so each takes half of the row width after the row's 4dp
        // padding. This matches the two-column grid used once posts are loaded.
        Row(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SelectableTextItem(
                modifier = Modifier
                    .weight(1F)
                    .padding(4.dp),
                text = stringResource(id = R.string.instagram_comments_trigger_title_next_post),
                selected = selection == PostSelectionVs.NextPost,
                onClick = { onSelectionChanged(PostSelectionVs.NextPost) },
            )
            SelectableTextItem(
                modifier = Modifier
                    .weight(1F)
                    .padding(4.dp),
                text = stringResource(id = R.string.instagram_comments_trigger_title_all_posts),
                selected = selection == PostSelectionVs.AllPosts,
                onClick = { onSelectionChanged(PostSelectionVs.AllPosts) },
            )
        }
        // The box fills the space left under the row, so the spinner is centred in that area
        // rather than across the whole screen.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = EvriLinTheme.colorPalettes.brandedBlue300
            )
        }
    }
}

/**
 * Loaded layout: one two-column lazy grid whose first two cells are the fixed choices and whose
 * remaining cells are the posts in list order. With eight posts the grid holds ten cells in five
 * rows, and the first row is next post and all posts.
 */
@Composable
fun ContentLoaded(
    modifier: Modifier = Modifier,
    selection: PostSelectionVs?,
    posts: ImmutableList<InstagramPostItemVs>,
    onSelectionChanged: (PostSelectionVs) -> Unit,
    onViewOnInstagramClick: (String) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(4.dp)
    ) {
        // Each fixed choice is its own grid item, so the two together fill exactly the first row
        // of the two-column grid.
        item {
            SelectableTextItem(
                modifier = Modifier.padding(4.dp),
                text = stringResource(id = R.string.instagram_comments_trigger_title_next_post),
                selected = selection == PostSelectionVs.NextPost,
                onClick = { onSelectionChanged(PostSelectionVs.NextPost) },
            )
        }
        item {
            SelectableTextItem(
                modifier = Modifier.padding(4.dp),
                text = stringResource(id = R.string.instagram_comments_trigger_title_all_posts),
                selected = selection == PostSelectionVs.AllPosts,
                onClick = { onSelectionChanged(PostSelectionVs.AllPosts) },
            )
        }
        // The chosen post id is pulled out once, before the items block. For NextPost, AllPosts or
        // a null selection the safe cast yields null, and a post tile is marked only when its id
        // equals this value.
        val specificPostSelectionId = (selection as? PostSelectionVs.SpecificPost)?.id
        // Items are addressed by index and given no key, so cells are identified by their position
        // in the post list.
        items(posts.size) { i ->
            val post = posts[i]
            // Tapping a post reports a SpecificPost that carries that post's id. The
            // view-on-Instagram action does nothing when igUrl is null and otherwise passes that
            // url to the caller.
            InstagramPostItem(
                modifier = Modifier.padding(4.dp),
                date = post.timestamp,
                mediaUrl = post.imageUrl,
                selected = post.id == specificPostSelectionId,
                onClick = { onSelectionChanged(PostSelectionVs.SpecificPost(post.id)) },
                onViewOnInstagramClick = { post.igUrl?.let(onViewOnInstagramClick) }
            )
        }
    }
}

/**
 * A tappable card 96dp high with a rounded border. The border colour and a check icon show whether
 * the card is selected.
 */
@Composable
fun SelectableTextItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition and the
    // ripple state is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Clip comes before border and clickable so the ripple is cut to
    // the rounded shape, and padding comes last so the 8dp inset sits inside the bordered,
    // clickable area rather than outside it.
    Box(
        modifier = modifier
            .height(96.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(8.dp),
                color = if (selected) {
                    // The selected border uses the same green as the check icon below, so the two
                    // signals match.
                    EvriLinTheme.colorPalettes.brandedGreen300
                } else {
                    EvriLinTheme.colorPalettes.neutral200
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The check icon is drawn only for a selected tile and is pinned to the top end corner, so
        // it lies over the centred label without moving it.
        if (selected) {
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopEnd),
                tint = EvriLinTheme.colorPalettes.brandedGreen300
            )
        }

        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            style = EvriLinTheme.typography.subtitle1,
            color = EvriLinTheme.colorPalettes.neutral500,
        )
    }
}

/**
 * Design-time preview that shows the screen with sample data outside the running app.
 */
@Preview
@Composable
fun SelectPostScreenPreview() {
    // Loaded sample with eight posts and NextPost selected. The next-post tile shows the check,
    // while the post whose id is "selected" stays unmarked because the selection is not a
    // SpecificPost.
    val stateLoaded = SelectPostScreenVs(
        posts = ContentBo.Data(
            value = immutableListOf(
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1683033221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "selected",
                    igUrl = "",
                    timestamp = 1683030221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1683023221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1682933221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1682633221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1682333221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1682633221000L,
                    imageUrl = ""
                ),
                InstagramPostItemVs(
                    id = "",
                    igUrl = "",
                    timestamp = 1682333221000L,
                    imageUrl = ""
                ),
            )
        ),
        selection = PostSelectionVs.NextPost
    )
    // Error and loading states are built next to the loaded one. Passing either into the call
    // below previews the empty-list fallback or the spinner layout instead.
    val stateError = SelectPostScreenVs(ContentBo.Error(IOException()), null)
    val stateLoading = SelectPostScreenVs(ContentBo.Loading, null)
    EvriLinTheme {
        // isActionEnabled is true, so the Next button shows as enabled, and every callback is a
        // no-op, so taps change nothing in the preview.
        SelectPostScreen(
            state = stateLoaded,
            isActionEnabled = true,
            onNavigationIconClick = {},
            onSelectionChanged = {},
            onActionClick = {},
            onViewOnInstagramClick = {}
        )
    }
}
