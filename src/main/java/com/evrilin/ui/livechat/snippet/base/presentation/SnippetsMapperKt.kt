/*
 * Maps snippet business objects into view states for a snippet list. An empty list becomes an
 * error-state empty view with a create-snippet button; otherwise the list is wrapped in data
 * content built from its items. Each snippet becomes a row with its title, its content, a branded
 * chat icon and a more-options button. That button's menu offers edit and delete, and each entry's
 * payload carries the snippet and the chosen operation.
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

fun List<SnippetBo>.toContentVs(): ContentVs2<List<SnippetItemVs>> {
    // An empty list is reported through ContentVs2.Error rather than as Data with no items, and
    // its payload EmptyVsReason.NoSnippets names the cause.
    if (isEmpty()) return ContentVs2.Error(
        EmptyVs2(
            payload = EmptyVsReason.NoSnippets,
            icon = R.drawable.img_no_snippets.toImageValue(),
            title = com.evrilin.R.string.title_empty_no_snippets.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_no_snippets.toTextValueResource(),
            button = TextButtonVs(
                text = com.evrilin.R.string.action_create_snippet.toTextValueResource(),
                contentPadding = PaddingValues(16.dp),
            )
        )
    )
    return ContentVs2.Data(toItemsVs())
}

/**
 * Keeps input order with one row per snippet, and applies no empty check, so an empty input yields
 * an empty list.
 */
fun List<SnippetBo>.toItemsVs(): List<SnippetItemVs> = map { it.toVs() }

/**
 * The snippet itself is passed to SnippetItemVs alongside the row's view state.
 */
private fun SnippetBo.toVs(): SnippetItemVs = SnippetItemVs(
    this,
    listItemVs = ListItemVs(
        title = title.toTextValueChars(),
        subtitle = content.toTextValueChars(),
        leftState = IconVs(
            value = R.drawable.ic_live_chat.toImageValue(tint = R.color.branded_blue_300.toColorValueResource()),
            background = IconColorBackground(
                color = R.color.branded_blue_100.toColorValueResource(),
                shape = Shape.ROUNDED,
            )
        ),
        rightState = IconButtonVs(
            icon = R.drawable.ic_more_vert.toImageValue(tint = R.color.neutral_400),
        ) {
            // Inside the button's lambda, this@toVs still refers to the snippet, so both payloads
            // carry the snippet this row was built from. The edit entry carries a line decoration,
            // while the delete entry has red text and a red-tinted icon.
            listOf<ContextMenuItemVs>(
                ContextMenuItemVs(
                    id = "edit",
                    text = com.evrilin.R.string.action_edit.toTextValueResource(),
                    icon = R.drawable.ic_edit.toImageValue(),
                    decoration = LineDecoration(R.color.neutral_200, 1),
                    payload = SelectSnippetContextOperation(this@toVs, SnippetOperation.Edit),
                ),
                ContextMenuItemVs(
                    id = "delete",
                    text = com.evrilin.R.string.action_delete.toTextValueResource(
                        style = TextStyle(color = R.color.branded_red_300.toColorValueResource())
                    ),
                    icon = R.drawable.ic_delete.toImageValue(tint = R.color.branded_red_300.toColorValueResource()),
                    payload = SelectSnippetContextOperation(this@toVs, SnippetOperation.Delete),
                )
            )
        }
    )
)
