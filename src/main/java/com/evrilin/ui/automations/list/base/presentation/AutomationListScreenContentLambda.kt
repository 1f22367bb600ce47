/*
 * Supplies the automation list screen's body as a composable object that takes the scaffold
 * padding. Whenever at least one predefined template is present it shows PredefinedTemplates and
 * nothing else. Otherwise it passes the screen state in vs to ContentWrapper, together with the
 * empty-view handlers and a data lambda built from the remaining constructor callbacks.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.ItemVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.ui.automations.list.base.presentation.vs.AutomationsVs
import com.evrilin.ui.automations.templates.presentation.TemplateObraVio
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload

@Suppress("FunctionName")
internal class AutomationListScreenContentLambda(
    private val predefinedTemplates: List<TemplateObraVio>?,
    private val vs: ContentVs2<AutomationsVs>,
    private val onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    private val onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    private val onPredefinedTemplateClicked: (TemplatesPayload) -> Unit,
    private val onAllTemplatesButtonClicked: () -> Unit,
    private val dataContentFactory: (Context) -> View,
    private val dataContentUpdate: (List<ItemVs>) -> Unit,
    private val onNewClick: () -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // A null list and an empty list both fall through to the else branch, so a single template
        // is enough to hide whatever state vs holds.
        if (!predefinedTemplates.isNullOrEmpty()) {
            // Only the two template callbacks are used here; the empty-view, data and new-item
            // callbacks matter only in the else branch.
            PredefinedTemplates(
                predefinedTemplates = predefinedTemplates,
                onPredefinedTemplateClicked = onPredefinedTemplateClicked,
                onAllTemplatesButtonClicked = onAllTemplatesButtonClicked
            )
        } else {
            // The two empty-view handlers are bundled into EmptyViewCallbacks2. A fresh
            // AutomationListScreenDataContentLambda is built on each recomposition of this branch,
            // carrying the view factory, the update function and the new-item handler.
            ContentWrapper(
                data = vs,
                emptyViewCallbacks = EmptyViewCallbacks2(
                    onButtonClick = onEmptyViewButtonClick,
                    onSecondButtonClick = onEmptyViewSecondButtonClick,
                ),
                content = AutomationListScreenDataContentLambda(
                    dataContentFactory = dataContentFactory,
                    dataContentUpdate = dataContentUpdate,
                    onNewClick = onNewClick,
                )
            )
        }
    }

}
