/*
 * Shows the KeyMetricsInfo composable in the app theme inside a plain Fragment that takes no
 * arguments, view model or injection.
 */
package com.evrilin.ui.automations.results.metrics.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.evrilin.design.compose.theme.EvriLinTheme

class KeyMetricsInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // This disposes the composition as soon as the view is detached from its window, rather
        // than when a lifecycle ends.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent {
            EvriLinTheme {
                KeyMetricsInfo()
            }
        }
    }
}
