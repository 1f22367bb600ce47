package com.evrilin.design.component.emptyview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The view form of the compose EmptyView, for layouts: shows the last EmptyVs2 bound to it and
 * nothing before the first bind.
 */
class EmptyView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var viewState by mutableStateOf<EmptyVs2?>(null)
    private var callbacks by mutableStateOf<EmptyViewCallbacks2?>(null)

    /** With callbacks null, the buttons do nothing when clicked. */
    fun bindViewState(viewState: EmptyVs2, callbacks: EmptyViewCallbacks2? = null) {
        this.viewState = viewState
        this.callbacks = callbacks
    }

    @Composable
    override fun Content() {
        val state = viewState ?: return
        EvriLinTheme {
            EmptyView(state = state, callbacks = callbacks)
        }
    }
}
