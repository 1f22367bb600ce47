/*
 * Renders TitleVs items in a RecyclerView as Compose text headers. The adapter matches items to
 * this delegate through type(), and createHolder wraps a fresh ComposeView in Vh. Vh then supplies
 * the composable Content for the TitleVs it is bound to.
 */
package com.evrilin.ui.automations.list.base.presentation.adapter

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.title.TitleVs
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

class AutomationSectionDelegate : ComposeItemDelegate<TitleVs, AutomationSectionDelegate.Vh> {
    /**
     * Items are routed to this delegate by their class, so a TitleVs in the adapter's list is
     * drawn as a padded section header.
     */
    override fun type(): Class<TitleVs> = TitleVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        val context = parent.context
        // The ComposeView starts with no content of its own. What it shows comes from Content for
        // each bound item.
        val view = ComposeView(context)
        return Vh(view)
    }

    class Vh(
        composeView: ComposeView,
    ) : ComposeViewHolder<TitleVs>(composeView) {

        @Composable
        override fun Content(input: TitleVs) {
            // The colour and typography below are read from EvriLinTheme, so the text is wrapped
            // in it.
            EvriLinTheme {
                // The title is resolved with the composition's context, so the string comes from
                // the current resources and locale.
                val context = LocalContext.current
                Text(
                    modifier = Modifier.padding(16.dp, 12.dp),
                    text = input.title.getString(context),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle1
                )
            }
        }
    }
}
