/*
 * Holds fixed composable lambdas for the manager conversation-filter menu: a divider and a loading
 * row that run inside lazy list items, plus three full menu renderings in the Loading, Error and
 * Data states. The menu renderings use hard-coded managers and empty intent and close callbacks.
 * Each lambda is created once as a property of a singleton object, so every caller gets the same
 * instance.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.LoadingItem
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs

internal object ComposableSingletonsManagerConversationFilterMenu {
    /**
     * The LazyItemScope receiver means this runs only inside a lazy list item; startIndent of 72
     * dp leaves the line's first 72 dp blank.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = EvriLinTheme.colorPalettes.neutral200,
            startIndent = 72.dp
        )
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }

    /**
     * Loading state keeps a selected manager with id "1" and a selection pointing at the same id
     * "1". wrapContentHeight makes the menu only as tall as its content.
     */
    val lambda3: @Composable () -> Unit = {
        ManagerConversationFilterMenu(
            state = ManagerConversationFilterMenuVs.Loading(
                selected = AssignedManagerVs(
                    managerId = "1",
                    title = "Homer Simpson",
                    null,
                    44
                ),
                selection = ManagerConversationFilterMenuVs.Selection.Manager("1")
            ),
            onIntent = {},
            onClose = {},
            modifier = Modifier
                .wrapContentHeight()
                .background(EvriLinTheme.colorPalettes.neutral)
        )
    }

    /**
     * Unlike the Loading rendering, the selected manager has id "1" while the selection names "2",
     * so the two values are set independently.
     */
    val lambda4: @Composable () -> Unit = {
        ManagerConversationFilterMenu(
            state = ManagerConversationFilterMenuVs.Error(
                selected = AssignedManagerVs(
                    managerId = "1",
                    title = "Homer Simpson",
                    null,
                    44
                ),
                selection = ManagerConversationFilterMenuVs.Selection.Manager("2")
            ),
            onIntent = {},
            onClose = {},
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
        )
    }

    /**
     * Data state with four managers whose ids run "1" to "4"; selectedItemId "4" and
     * Selection.Manager("2") name different managers.
     */
    val lambda5: @Composable () -> Unit = {
        ManagerConversationFilterMenu(
            state = ManagerConversationFilterMenuVs.Data(
                items = immutableListOf(
                    AssignedManagerVs(managerId = "1", title = "Homer Simpson", null, 0),
                    AssignedManagerVs(managerId = "2", title = "Mrs. Krabappel", null, 6),
                    AssignedManagerVs(managerId = "3", title = "Lenny Leonard", null, 12),
                    AssignedManagerVs(managerId = "4", title = "Carl Carlson", null, 1)
                ),
                selectedItemId = "4",
                selection = ManagerConversationFilterMenuVs.Selection.Manager("2")
            ),
            onIntent = {},
            onClose = {},
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
        )
    }
}
