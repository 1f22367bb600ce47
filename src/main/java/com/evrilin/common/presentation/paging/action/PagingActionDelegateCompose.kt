/*
 * Lets a ComposeItemDelegate list show PagingActionVs items: type() picks the items it handles,
 * createHolder wraps a fresh ComposeView in Vh, and Vh draws each item inside the theme, passing
 * the item's payload string to the click callback given at construction.
 */
package com.evrilin.common.presentation.paging.action

import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString

class PagingActionDelegateCompose(
    private val onActionClick: (String) -> Unit,
) : ComposeItemDelegate<PagingActionVs, PagingActionDelegateCompose.Vh> {

    override fun type(): Class<PagingActionVs> = PagingActionVs::class.java

    override fun createHolder(parent: ViewGroup): Vh {
        return Vh(
            composeView = ComposeView(parent.context),
            onActionClick = onActionClick
        )
    }

    class Vh(
        composeView: ComposeView,
        private val onActionClick: (String) -> Unit,
    ) : ComposeViewHolder<PagingActionVs>(composeView) {
        @Composable
        override fun Content(input: PagingActionVs) = EvriLinTheme {
            // The click lambda is remembered per holder and input, so it is rebuilt only when the
            // bound item changes.
            PagingActionItem(
                text = input.action.getString(LocalContext.current),
                onClick = remember(this, input) { { onActionClick(input.payload) } },
            )
        }
    }
}
