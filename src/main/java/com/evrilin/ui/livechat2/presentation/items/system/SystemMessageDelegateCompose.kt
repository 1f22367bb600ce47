/*
 * Adapts system chat items to a Compose-backed list. The delegate claims SystemItemVs items by
 * their class and builds a holder around a new ComposeView. The holder then renders each item as a
 * themed SystemMessage and sends clicks to the SystemMessageCallbacks given at construction.
 */
package com.evrilin.ui.livechat2.presentation.items.system

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.compose.compatibility.ComposeItemDelegate
import com.evrilin.design.compose.compatibility.ComposeViewHolder
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo

class SystemMessageDelegateCompose(private val callbacks: SystemMessageCallbacks) : ComposeItemDelegate<SystemItemVs, SystemMessageDelegateCompose.Vh> {
    override fun type(): Class<SystemItemVs> {
        return SystemItemVs::class.java
    }

    override fun createHolder(parent: ViewGroup): Vh {
        val view = ComposeView(parent.context)
        return Vh(view, callbacks)
    }

    class Vh(composeView: ComposeView, private val callbacks: SystemMessageCallbacks) : ComposeViewHolder<SystemItemVs>(composeView) {
        @Composable
        override fun Content(input: SystemItemVs) {
            // The loader wins over the error: with both flags set, Loading is shown, and with
            // neither set, Data(Unit) is shown, which carries no payload.
            val state = when {
                input.showLoader -> ContentBo.Loading
                // The Throwable is created empty, with no message or cause.
                input.showError -> ContentBo.Error(Throwable())
                else -> ContentBo.Data(Unit)
            }
            EvriLinTheme {
                // Error taps do nothing when onErrorClicked is null, and the text is resolved with
                // the view's context on each composition.
                SystemMessage(
                    text = input.text.getString(composeView.context),
                    state = state,
                    onMessageClick = { callbacks.onMessageClicked(input) },
                    onErrorClick = { callbacks.onErrorClicked?.invoke(input) },
                    onShortcutClick = callbacks.onShortcutClick,
                )
            }
        }
    }
}
