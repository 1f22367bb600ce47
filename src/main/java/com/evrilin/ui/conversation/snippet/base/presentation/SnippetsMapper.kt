/*
 * Turns a list of snippet entities into screen state for the snippet list. An empty list becomes
 * an error state that holds an empty view with a create-snippet button; any other list becomes
 * data, with one list item per snippet. Each item keeps its source snippet and shows its title and
 * content beside a leading chat icon. A trailing "more" button opens a context menu whose entries
 * pair that same snippet with an edit or delete operation.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVsReason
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
import com.evrilin.ui.conversation.snippet.base.domain.SelectSnippetContextOperation
import com.evrilin.ui.conversation.snippet.base.domain.SnippetOperation
import com.evrilin.design.R as DesignR

/**
 * An empty list goes to the Error branch rather than to Data with no items, so the screen shows
 * the empty view. For example, zero snippets give Error(EmptyVs2(NoSnippets, ...)), and three
 * snippets give Data holding three items.
 */
fun List<SnippetBo>.toContentVs(): ContentVs2<List<SnippetItemVs>> {
    return if (isEmpty()) {
        ContentVs2.Error(
            EmptyVs2(
                EmptyVsReason.NoSnippets,
                DesignR.drawable.img_no_snippets.toImageValue(),
                title = R.string.title_empty_no_snippets.toTextValueResource(),
                description = R.string.subtitle_empty_no_snippets.toTextValueResource(),
                button = TextButtonVs(
                    text = R.string.action_create_snippet.toTextValueResource(),
                    contentPadding = PaddingValues(16.dp),
                ),
            )
        )
    } else {
        ContentVs2.Data(
            this.toItemsVs()
        )
    }
}

/**
 * Maps one item per snippet and keeps the input order, with no empty check, so an empty input
 * gives an empty list.
 */
fun List<SnippetBo>.toItemsVs(): List<SnippetItemVs> =
    map {
        it.toVs()
    }

/**
 * The snippet's title becomes the item title and its content becomes the description; the snippet
 * itself is also stored on the item.
 */
private fun SnippetBo.toVs(): SnippetItemVs = SnippetItemVs(
    snippet = this,
    baseItemVs = ListItemVs(
        leading = IconVs(
            image = DesignR.drawable.ic_live_chat.toImageValue(R.color.black_060_opacity.toColorValueResource()),
            background = IconColorBackground(DesignR.color.branded_blue_100.toColorValueResource(), Shape.ROUNDED),
        ),
        title = this.title.toTextValueChars(),
        description = this.content.toTextValueChars(),
        endAction = IconButtonVs(
            image = R.drawable.ic_more_vertical.toImageValue(2131100514),
            clickAction = {
                buildList {
                    // The menu list is built anew each time clickAction runs, with Edit first and
                    // then Delete. Only Edit carries a line decoration, and this@toVs names the
                    // snippet, not the list builder.
                    add(
                        ContextMenuItemVs(
                            id = "edit",
                            decoration = LineDecoration(miniToken = 1, color = R.color.black_050_opacity),
                            operation = SelectSnippetContextOperation(this@toVs, SnippetOperation.Edit),
                            title = R.string.action_edit.toTextValueResource(),
                            icon = R.drawable.ic_edit.toImageValue(),
                        )
                    )
                    // Delete is tinted with the same red colour resource on both its title text
                    // and its icon, and its operation names the same snippet with
                    // SnippetOperation.Delete.
                    add(
                        ContextMenuItemVs(
                            id = "delete",
                            operation = SelectSnippetContextOperation(this@toVs, SnippetOperation.Delete),
                            title = R.string.action_delete.toTextValueResource(
                                textStyle = TextStyle(colorValue = R.color.secondary_red_100.toColorValueResource())
                            ),
                            icon = R.drawable.ic_delete.toImageValue(R.color.secondary_red_100.toColorValueResource()),
                        )
                    )
                }
            }
        ),
    )
)
