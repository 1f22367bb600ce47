/*
 * Renders DateItemVs rows with Compose instead of an inflated layout. The delegate claims
 * DateItemVs and builds each holder around a new ComposeView made from the parent's context. The
 * holder's Content draws DateItem for the item it is given, so this class and DateItemDelegate
 * handle the same item type.
 */
package com.evrilin.ui.livechat2.presentation.items.date2

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.date.DateItemVs

class DateItemDelegateCompose : ComposeItemDelegate<DateItemVs, DateItemDelegateCompose.Vh> {

    override fun type(): Class<DateItemVs> {
        return DateItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(ComposeView(parent.context))
    }

    /**
     * This delegate overrides no bindHolder; each item reaches the row only as the input of
     * Content.
     */
    class Vh(composeView: ComposeView) : ComposeViewHolder<DateItemVs>(composeView) {

        @Composable
        override fun Content(input: DateItemVs) {
            // TextValue is resolved with the view's context. The theme supplies the typography and
            // colors that DateItem reads from EvriLinTheme.
            EvriLinTheme {
                DateItem(
                    text = input.text.getString(composeView.context)
                )
            }
        }
    }
}
