/*
 * Renders the row that offers to open the flow builder. The delegate reports
 * AutomationOpenInFlowBuilderItemVs as its item type and wraps each holder around a new
 * ComposeView, passing the same onClick along. The holder's Content then draws a themed sentence
 * whose embedded link calls that onClick.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.flowbuilder

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.common.textwithlinks.TextWithLinks
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class AutomationOpenInFlowBuilderDelegate(
    private val onClick: () -> Unit,
) : ComposeItemDelegate<AutomationOpenInFlowBuilderItemVs, AutomationOpenInFlowBuilderDelegate.Vh> {
    /**
     * The item is a data object, so only one value ever reaches this delegate.
     */
    override fun type(): Class<AutomationOpenInFlowBuilderItemVs> = AutomationOpenInFlowBuilderItemVs::class.java

    /**
     * Each holder gets its own ComposeView built from the parent's context, with no layout params
     * set here.
     */
    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            ComposeView(parent.context),
            onClick,
        )
    }

    class Vh(
        composeView: ComposeView,
        private val onClick: () -> Unit,
    ) : ComposeViewHolder<AutomationOpenInFlowBuilderItemVs>(composeView) {
        @Composable
        override fun Content(input: AutomationOpenInFlowBuilderItemVs) {
            EvriLinTheme {
                // The column is full width with 8dp top and bottom padding. The text inside is
                // centered by its own align modifier, even though the column aligns children to
                // the start.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val action = stringResource(id = R.string.automation_host_open_flow_builder_action)
                    val linkHref = "flow_builder"

                    // The action text is embedded as a link; any link click opens the flow builder
                    val link = "<a href=\"$linkHref\">$action</a>"
                    // The title string is formatted with the anchor as its argument. It needs a
                    // placeholder for it, otherwise the sentence appears without the link.
                    val text = stringResource(
                        id = R.string.automation_host_open_flow_builder_title,
                        link
                    )
                    TextWithLinks(
                        Modifier.align(Alignment.CenterHorizontally),
                        text,
                        EvriLinTheme.colorPalettes.neutral400,
                        EvriLinTheme.colorPalettes.brandedBlue300,
                        false,
                        EvriLinTheme.typography.body2,
                        onLinkClick = { onClick() },
                    )
                }
            }
        }
    }
}
