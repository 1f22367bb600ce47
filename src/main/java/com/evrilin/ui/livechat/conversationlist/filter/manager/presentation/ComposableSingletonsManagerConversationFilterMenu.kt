/*
 * Builds five composable lambdas once and keeps each in a field, so every use shares one instance.
 * Three of them draw ManagerConversationFilterMenu with fixed sample state (Data, Error and
 * Loading) on the neutral background, with no-op callbacks. The other two are item bodies for a
 * lazy list: a loading row and an indented divider. No lambda reads another field, and none keeps
 * state between calls.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Selection
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.LoadingItem
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs

// Shared composable lambdas for the manager filter menu: list items and previews of each state.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsManagerConversationFilterMenuKt {

    /**
     * Each field casts the composableLambdaInstance result to the function type its callers
     * invoke, which the UNCHECKED_CAST suppression above covers.
     */
    internal val lambda1500105444: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1500105444,
            false,
            @Composable {
                val modifier = Modifier.background(color = EvriLinTheme.colorPalettes.neutral)
                // The chat counts 0, 6, 12 and 1 put a zero next to single and double digits in
                // the same list.
                val managers = immutableListOf(
                    AssignedManagerVs("1", "Homer Simpson", null, 0),
                    AssignedManagerVs("2", "Mrs. Krabappel", null, 6),
                    AssignedManagerVs("3", "Lenny Leonard", null, 12),
                    AssignedManagerVs("4", "Carl Carlson", null, 1)
                )
                // selectedId ("4") and linkedInput ("2") name different managers, so this state
                // holds a selection and a linked input at the same time.
                val vs = ManagerConversationFilterMenuVs.Data(
                    items = managers,
                    selectedId = "4",
                    linkedInput = Selection.Manager("2")
                )
                // The empty onSelectionClick and onDismiss lambdas mean clicks in this sample
                // change nothing.
                ManagerConversationFilterMenu(
                    modifier = modifier,
                    vs = vs,
                    onSelectionClick = {},
                    onDismiss = {}
                )
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * The body ignores the LazyItemScope argument, so the row looks the same wherever the list
     * places it.
     */
    internal val lambda577885063: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -577885063,
            false,
            @Composable { _: LazyItemScope ->
                LoadingItem()
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda1518186148: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1518186148,
            false,
            @Composable {
                val modifier = Modifier.background(color = EvriLinTheme.colorPalettes.neutral)
                val all = AssignedManagerVs(
                    managerId = "1",
                    name = "Homer Simpson",
                    avatarUrl = null,
                    chatCount = 44
                )
                // Unlike Data, the Error state gets no manager list, only the all entry (chatCount
                // 44) and the linked input.
                val vs = ManagerConversationFilterMenuVs.Error(
                    all = all,
                    linkedInput = Selection.Manager("2")
                )
                ManagerConversationFilterMenu(
                    modifier = modifier,
                    vs = vs,
                    onSelectionClick = {},
                    onDismiss = {}
                )
            }
        ) as Function2<Composer, Int, Unit>

    internal val lambda2029217744: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -2029217744,
            false,
            @Composable {
                // wrapContentHeight is applied before background, so the colour fills only the
                // menu's measured height.
                val modifier = Modifier
                    .wrapContentHeight()
                    .background(color = EvriLinTheme.colorPalettes.neutral)
                val all = AssignedManagerVs(
                    managerId = "1",
                    name = "Homer Simpson",
                    avatarUrl = null,
                    chatCount = 44
                )
                val vs = ManagerConversationFilterMenuVs.Loading(
                    all = all,
                    linkedInput = Selection.Manager("1")
                )
                ManagerConversationFilterMenu(
                    modifier = modifier,
                    vs = vs,
                    onSelectionClick = {},
                    onDismiss = {}
                )
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Like the loading row, this item body ignores its LazyItemScope.
     */
    internal val lambda1936369407: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1936369407,
            false,
            @Composable { _: LazyItemScope ->
                Divider(
                    color = EvriLinTheme.colorPalettes.neutral200,
                    startIndent = 72.dp
                )
            }
        ) as Function3<LazyItemScope, Composer, Int, Unit>
}
