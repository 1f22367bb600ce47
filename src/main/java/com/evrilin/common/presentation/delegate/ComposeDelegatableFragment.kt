package com.evrilin.common.presentation.delegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.design.compose.theme.EvriLinTheme

@Suppress("LeakingThis")
abstract class ComposeDelegatableFragment() : DelegatableFragment() {

    /**
     * Supplies the view itself, since the parent is built with layout id 0 and inflates nothing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // The composition is disposed when the view lifecycle is destroyed, and Content always
        // runs inside EvriLinTheme.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EvriLinTheme {
                    this@ComposeDelegatableFragment.Content() // the fragment's content, not ComposeView's own Content()
                }
            }
        }
    }

    @Composable
    abstract fun Content()
}
