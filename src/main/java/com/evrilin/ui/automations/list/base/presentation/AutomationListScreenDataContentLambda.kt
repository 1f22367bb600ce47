/*
 * Renders the loaded automation list by hosting a classic View inside Compose. When the content is
 * the AutomationsAndFlows variant, a new-item action is overlaid in the bottom-end corner.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.automations.list.base.presentation.vs.AutomationsVs

@Suppress("FunctionName")
internal class AutomationListScreenDataContentLambda(
    private val dataContentFactory: (Context) -> View,
    private val dataContentUpdate: (List<ItemVs>) -> Unit,
    private val onNewClick: () -> Unit,
) : @Composable (AutomationsVs) -> Unit {

    @Composable
    override fun invoke(content: AutomationsVs) {
        // With BottomEnd alignment, NewAction sits over the list's bottom-end corner instead of
        // below it.
        Box(modifier = Modifier, contentAlignment = Alignment.BottomEnd) {
            // The factory creates the View, and the update block runs after creation and on later
            // recompositions, pushing content.items into the View each time.
            AndroidView(
                factory = dataContentFactory,
                update = { dataContentUpdate(content.items) },
            )
            // Other AutomationsVs variants show only the list, without NewAction.
            if (content is AutomationsVs.AutomationsAndFlows) {
                NewAction(onClick = onNewClick)
            }
        }
    }

}
