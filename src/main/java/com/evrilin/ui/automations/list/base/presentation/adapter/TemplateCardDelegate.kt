/*
 * Shows TemplateObraVio items as Compose cards. The delegate builds each holder around a new
 * ComposeView and passes its callback along. Each holder then draws the item as a themed card.
 */
package com.evrilin.ui.automations.list.base.presentation.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.component.templatecard.TemplateObraVio
import com.evrilin.design.compose.component.TemplateCard
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Renders TemplateObraVio items through Compose and passes card interactions to the given callback.
 */
class TemplateCardDelegate(
        private val templateCardCallback: (TemplateObraVio) -> Unit
) : ComposeItemDelegate<TemplateObraVio, TemplateCardDelegate.Vh> {

    /**
     * Each holder gets its own ComposeView, built from the parent's context, and keeps the
     * callback so taps on its card reach the delegate's owner.
     */
    override fun createHolder(parent: ViewGroup) = Vh(
            composeView = ComposeView(parent.context),
            templateCardCallback = templateCardCallback
    )

    override fun type() = TemplateObraVio::class.java

    class Vh(
            composeView: ComposeView,
            private val templateCardCallback: (TemplateObraVio) -> Unit
    ) : ComposeViewHolder<TemplateObraVio>(composeView) {

        @Composable
        override fun Content(input: TemplateObraVio) {
            EvriLinTheme {
                // EvriLinTheme supplies the app theme to the card, while the item and callback
                // pass straight through to TemplateCard.
                TemplateCard(input = input, inputCallback = templateCardCallback)
            }
        }
    }
}
