/*
 * Supplies one composable lambda that draws EditKeywordScreen from fixed sample state. That state
 * has a condition item labelled Condition, the keywords kw1, kw2 and kw3, and an action labelled
 * Action that is enabled and not in progress. Every callback passed to the screen is an empty
 * lambda, so no interaction changes what is shown.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import androidx.compose.runtime.Composable
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toTextValueChars

internal object ComposableSingletons {
    internal object EditKeywordScreenKt {
        /**
         * The state is built inside the lambda, so each run of it creates a fresh ContentVs2.Data
         * instead of sharing one instance across compositions.
         */
        val lambda: @Composable () -> Unit = {
            val vs: ContentVs2<EditKeywordScreenVs> =
                ContentVs2.Data(
                    data =
                        EditKeywordScreenVs(
                            condition =
                                ListItemVs(
                                    text =
                                        "Condition"
                                            .toTextValueChars()
                                )
                            ,
                            keywords = listOf("kw1", "kw2", "kw3"),
                            action =
                                EditKeywordScreenVs.Action(
                                    text =
                                        "Action"
                                            .toTextValueChars(),
                                    enabled = true,
                                    progress = false
                                ),
                        )
                )
            EditKeywordScreen(
                state = vs,
                onLoadReqAction = {},
                onKeywordChanged = {},
                onKeywordRemoveAction = {},
                onConditionAction = {},
                onActionAction = {},
                onAddKeywordAction = {},
                onDoneAction = {},
            )
        }
    }
}
