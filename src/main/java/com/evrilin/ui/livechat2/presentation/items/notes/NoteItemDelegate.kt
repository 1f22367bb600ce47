/*
 * Shows note items in a list whose rows are drawn with Compose. The delegate declares NoteItemVs
 * as its item type and builds a holder around a new ComposeView. Each holder draws its bound item
 * as a padded NoteItem inside EvriLinTheme. Every holder gets the delegate's one shortcut
 * callback, so all rows report clicks to the same function.
 */
package com.evrilin.ui.livechat2.presentation.items.notes

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import android.view.ViewGroup

class NoteItemDelegate(
    private val callbacks: (Shortcut) -> Unit,
) : ComposeItemDelegate<NoteItemVs, NoteItemDelegate.Vh> {

    override fun createHolder(parent: ViewGroup): Vh {
        // The view takes the parent's context but is not added to the parent here.
        val composeView = ComposeView(parent.context)
        return Vh(composeView, callbacks)
    }

    override fun type(): Class<NoteItemVs> {
        return NoteItemVs::class.java
    }

    class Vh(
        composeView: ComposeView,
        private val callbacks: (Shortcut) -> Unit,
    ) : ComposeViewHolder<NoteItemVs>(composeView) {

        @Composable
        override fun Content(input: NoteItemVs) {
            // The theme wrapper supplies NoteItem with the app's theme values for this row.
            EvriLinTheme {
                NoteItem(
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 4.dp,
                    ),
                    state = input,
                    onShortcutClick = callbacks,
                )
            }
        }
    }
}
