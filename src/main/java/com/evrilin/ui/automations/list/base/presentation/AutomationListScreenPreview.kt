package com.evrilin.ui.automations.list.base.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.common.compose.legacy.AndroidSwipeRefreshLayout
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.automations.list.base.presentation.vs.AutomationsVs

@Composable
@Preview
private fun AutomationListScreenPreview() {
    // The empty list makes the preview show the screen with no automation rows.
    val vsContent = ContentVs2.Data(
        AutomationsVs.AutomationsAndFlows(
            emptyList()
        )
    )
    val toolbarConf =
        ToolbarVs(
            title = "Toolbar title".toTextValueChars(),
            icon = com.evrilin.design.R.drawable.ic_close.toImageValue()
        )

    // Every callback is a no-op and shakableHandler is null. The layout is a plain RecyclerView
    // inside a swipe refresh layout, which is enough to render the screen.
    AutomationListScreen(
        vsContent = vsContent,
        toolbarConf = toolbarConf,
        fab = {

        },
        menuListener = { },
        createAutomationType = { },
        pulledToRefresh = { },
        automationLayout = { context ->
            AndroidSwipeRefreshLayout(
                context = context,
                listenerProvider = {
                    RecyclerView(context)
                }
            )
        },
        automationHandler = { },
        shakableHandler = null,
        releaseLockInteraction = { },
        expandTemplatesForPallet = { },
        collapseTemplates = { _ -> },
        disconnect = { }
    )
}
