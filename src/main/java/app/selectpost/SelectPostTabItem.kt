/*
 * Adds two selectable rows to a lazy list, one for the next post and one for all posts. Each row
 * is marked selected when selection equals its option, and it reports that option through
 * onSelect. A null selection or a SpecificPost leaves both rows unselected.
 */
package app.selectpost

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs

internal fun LazyListScope.postSelectionItems(
    selection: PostSelectionVs?,
    onSelect: (PostSelectionVs) -> Unit,
) {
    // The items appear in the order they are added, so the next-post row comes first.
    item {
        postOptionRow(
            modifier = Modifier.padding(4.dp),
            title = stringResource(R.string.instagram_comments_trigger_title_next_post),
            selected = selection == PostSelectionVs.NextPost,
            onSelect = {
                onSelect(PostSelectionVs.NextPost)
            },
        )
    }
    item {
        postOptionRow(
            modifier = Modifier.padding(4.dp),
            title = stringResource(R.string.instagram_comments_trigger_title_all_posts),
            selected = selection == PostSelectionVs.AllPosts,
            onSelect = {
                onSelect(PostSelectionVs.AllPosts)
            },
        )
    }
}
