/*
 * Turns the loaded snippets, a load status and an enabled flag into one screen state: a list of
 * rows, a loading marker, or an error that carries an empty-state view. Each row holds the snippet
 * itself and a list item whose overflow menu offers edit and delete. Each menu item carries a
 * SelectSnippetContextOperation, so a click handler can tell which snippet and which action were
 * picked. The empty and blocked views carry an EmptyVsReason payload, so their buttons can be told
 * apart.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.livechat.snippet.base.domain.SelectSnippetContextOperation
import com.evrilin.ui.livechat.snippet.base.domain.SnippetOperation
import javax.inject.Inject

class SelectSnippetMapper @Inject constructor() {
    /**
     * The checks run in a fixed priority: disabled first, then a load error, then any snippets on
     * hand, then loading versus empty. For example, two snippets with a Loading status give Data
     * with two rows. Zero snippets with a status that is neither Error nor Loading give the
     * no-snippets view.
     */
    fun map(
        snippets: List<SnippetBo>,
        loadStatus: ContentVs2<Unit>,
        isEnabled: Boolean,
    ): ContentVs2<List<com.evrilin.ui.livechat.snippet.base.presentation.SnippetItemVs>> {
        // A disabled feature shows the upgrade view even when snippets are present.
        if (!isEnabled) {
            return ContentVs2.Error(buildBlockedStateVs())
        }
        // Passes on the error's own data rather than building a new view.
        if (loadStatus is ContentVs2.Error) {
            return ContentVs2.Error(loadStatus.data)
        }
        // Snippets already on hand are shown even while a reload is still running.
        if (snippets.isNotEmpty()) {
            return ContentVs2.Data(snippets.map { it.toVs() })
        }
        // This compares against Loading by equality, so any other non-error status with no
        // snippets counts as empty.
        return if (loadStatus == ContentVs2.Loading) {
            ContentVs2.Loading
        } else {
            ContentVs2.Error(buildEmptyStateVs())
        }
    }

    /**
     * The row's payload is the snippet itself. The menu list is built inside a lambda that
     * captures the snippet through this@toVs, so both menu payloads refer to the same snippet as
     * the row.
     */
    private fun SnippetBo.toVs() = SnippetItemVs(
        payload = this,
        listItemVs = ListItemVs(
            leftState = IconVs(
                value = R.drawable.ic_live_chat.toImageValue(R.color.branded_blue_300.toColorValueResource()),
                background = IconColorBackground(
                    color = R.color.branded_blue_100.toColorValueResource(),
                    shape = Shape.ROUNDED,
                ),
            ),
            title = title.toTextValueChars(),
            subtitle = content.toTextValueChars(),
            rightState = IconButtonVs(
                icon = R.drawable.ic_more_vert.toImageValue(R.color.neutral_400),
                contextMenuItems = {
                    listOf(
                        ContextMenuItemVs(
                            id = "edit",
                            decoration = LineDecoration(R.color.neutral_200, 1),
                            payload = SelectSnippetContextOperation(this@toVs, SnippetOperation.Edit),
                            text = com.evrilin.R.string.action_edit.toTextValueResource(),
                            icon = R.drawable.ic_edit.toImageValue(),
                        ),
                        ContextMenuItemVs(
                            id = "delete",
                            payload = SelectSnippetContextOperation(this@toVs, SnippetOperation.Delete),
                            text = com.evrilin.R.string.action_delete.toTextValueResource(
                                style = TextStyle(
                                    color = R.color.branded_red_300.toColorValueResource(),
                                ),
                            ),
                            icon = R.drawable.ic_delete
                                .toImageValue(R.color.branded_red_300.toColorValueResource()),
                        )
                    )
                }
            )
        )
    )

    /**
     * The NoSnippets payload identifies this view, and with it the create-snippet button.
     */
    private fun buildEmptyStateVs() = EmptyVs2(
        payload = EmptyVsReason.NoSnippets,
        icon = R.drawable.img_no_snippets.toImageValue(),
        title = com.evrilin.R.string.title_empty_no_snippets.toTextValueResource(),
        subtitle = com.evrilin.R.string.subtitle_empty_no_snippets.toTextValueResource(),
        button = TextButtonVs(
            text = com.evrilin.R.string.action_create_snippet.toTextValueResource(),
            contentPadding = PaddingValues(16.dp),
        ),
    )

    /**
     * Unlike the empty view, this one has no icon; the UpgradeRequired payload identifies it.
     */
    private fun buildBlockedStateVs() = EmptyVs2(
        payload = EmptyVsReason.UpgradeRequired,
        title = com.evrilin.R.string.canned_responses_blocked_title.toTextValueResource(),
        subtitle = com.evrilin.R.string.canned_responses_blocked_subtitle.toTextValueResource(),
        button = TextButtonVs(
            text = com.evrilin.R.string.canned_responses_blocked_button_title.toTextValueResource(),
        ),
    )
}
