/*
 * Renders AutomationListScreen in the Compose preview. It uses a loaded state that holds no
 * automations or flows and a toolbar with a literal title and the close icon. The data content is
 * an Android view: a swipe refresh layout with an empty RecyclerView added to it.
 */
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
    // Wrapping an empty AutomationsAndFlows in ContentVs2.Data makes the preview draw the loaded
    // state rather than Loading or Error, with no rows.
    val vsContent = ContentVs2.Data(
        AutomationsVs.AutomationsAndFlows(
            emptyList()
        )
    )
    // No payload is set, so this toolbar carries neither the AVATAR nor the NAV_CLOSE type that
    // the view model assigns.
    val toolbarConf =
        ToolbarVs(
            title = "Toolbar title".toTextValueChars(),
            icon = com.evrilin.design.R.drawable.ic_close.toImageValue()
        )

    // Every callback is a no-op and there are no predefined templates. The layout is a plain
    // RecyclerView inside a swipe refresh layout, which is enough to render the screen.
    AutomationListScreen(
        vs = vsContent,
        toolbarVs = toolbarConf,
        onNewClick = {

        },
        onAvatarClick = { },
        onEmptyViewButtonClick = { },
        onEmptyViewSecondButtonClick = { },
        dataContentFactory = { context ->
            AndroidSwipeRefreshLayout(
                context = context,
                content = { srl ->
                    srl.addView(RecyclerView(context))
                }
            )
        },
        dataContentUpdate = { },
        predefinedTemplates = null,
        onNavigationIconClick = { },
        onCreate = { },
        onPredefinedTemplateClicked = { },
        onAllTemplatesButtonClicked = { }
    )
}
