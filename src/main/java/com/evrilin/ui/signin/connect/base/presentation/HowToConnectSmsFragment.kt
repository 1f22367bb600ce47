/*
 * Shows the Compose guide for connecting SMS to the page from the navigation arguments. Tapped
 * links open in a custom tab, and the navigation icon goes back.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.design.value.toTextValueChars
import com.evrilin.common.navigation.navigate
import androidx.compose.ui.platform.ViewCompositionStrategy

class HowToConnectSmsFragment : Fragment() {

    private val args by navArgs<HowToConnectSmsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, so the composition ends when that
            // view is destroyed rather than when it detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                HowToConnectSmsScreen(
                    pageId = args.pageId,
                    onLinkClick = { href -> navigate(GlobalNavigationAction.CustomTab(href.toTextValueChars())) },
                    onNavigationIconClick = { navigate(GlobalNavigationAction.Back) },
                )
            }
        }
    }
}
