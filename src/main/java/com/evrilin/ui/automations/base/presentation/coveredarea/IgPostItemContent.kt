/*
 * Draws one post thumbnail in a lazy row, marks the selected post with a branded blue border and
 * reports clicks by post id. IgPostItem builds an IgPostItemContent from the list and the
 * selection, then invokes it at once with its own item scope and index.
 */
package com.evrilin.ui.automations.base.presentation.coveredarea

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.component.postthumbnail.PostThumbnail
import com.evrilin.design.compose.component.postthumbnail.PostThumbnailSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.base.presentation.IgPostVs

internal class IgPostItemContent(
    private val items: List<IgPostVs>,
    private val selectedPostId: String?,
    private val onPostClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // Only an exact id match counts as selected; with a null selectedPostId, a matching id is
        // impossible if ids are non-null.
        val isSelected = selectedPostId == item.id
        PostThumbnail(
            modifier = Modifier.padding(end = 4.dp),
            size = PostThumbnailSize.Large,
            imageUrl = item.mediaUrl,
            typeIconRes = item.mediaType.iconRes,
            borderColor = when {
                // Selected posts get the blue border; all others get the neutral one.
                isSelected -> EvriLinTheme.colorPalettes.brandedBlue300
                else -> EvriLinTheme.colorPalettes.neutral
            },
            onClick = { onPostClick(item.id) },
        )
    }
}

/**
 * The thumbnail of the post at index in the posts row; the caller's item scope is handed on.
 */
@Composable
internal fun LazyItemScope.IgPostItem(
    list: List<IgPostVs>,
    index: Int,
    selectedPostId: String?,
    onPostSelected: (String) -> Unit,
) = IgPostItemContent(list, selectedPostId, onPostSelected)(this, index)
