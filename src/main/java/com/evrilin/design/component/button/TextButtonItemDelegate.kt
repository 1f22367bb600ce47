/*
 * Turns a TextButtonItemVs into a list row. createHolder wraps a new ComposeView in a Vh, and
 * Vh.Content draws the item's button inside EvriLinTheme with Constraints.FILL. Clicks go to the
 * callback given to the delegate.
 */
package com.evrilin.design.component.button

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.component.TextButton
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.component.Constraints

class TextButtonItemDelegate(
    private val textButtonCallbacks: (TextButtonVs) -> Unit,
) : ComposeItemDelegate<TextButtonItemVs, TextButtonItemDelegate.Vh> {

    override fun type(): Class<TextButtonItemVs> = TextButtonItemVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        // Each holder gets its own ComposeView from the parent's context, but every holder shares
        // the one callback instance.
        return Vh(
            ComposeView(parent.context),
            textButtonCallbacks,
        )
    }

    class Vh(
        composeView: ComposeView,
        val textButtonCallbacks: (TextButtonVs) -> Unit,
    ) : ComposeViewHolder<TextButtonItemVs>(composeView) {

        @Composable
        override fun Content(input: TextButtonItemVs) {
            EvriLinTheme {
                TextButton(
                    vs = input.button,
                    onClick = { textButtonCallbacks(input.button) },
                    constraints = Constraints.FILL,
                )
            }
        }
    }
}
