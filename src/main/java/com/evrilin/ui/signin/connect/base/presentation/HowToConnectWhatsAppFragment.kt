/*
 * Shows the Compose guide for connecting WhatsApp to the page in the navigation arguments and
 * reports its lifecycle to analytics. Analytics is injected in onAttach, before onCreateView
 * builds the screen whose callbacks use it. A settings-link tap logs an event and then opens the
 * link in a custom tab, and the navigation icon goes back.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evrilin.app
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.design.value.toTextValueChars
import com.evrilin.common.navigation.navigate
import com.evrilin.ui.signin.connect.base.trackHowToConnectWhatsAppClosed
import com.evrilin.ui.signin.connect.base.trackHowToConnectWhatsAppSettingsLinkClicked
import com.evrilin.ui.signin.connect.base.trackHowToConnectWhatsAppOpened
import com.evrilin.userScopedInjector
import com.mobile.analytics.Analytics
import javax.inject.Inject
import androidx.compose.ui.platform.ViewCompositionStrategy

class HowToConnectWhatsAppFragment : Fragment() {

    private val args by navArgs<HowToConnectWhatsAppFragmentArgs>()

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // analytics comes from the signed-in user's component.
        context.app().userScopedInjector().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until the fragment's view lifecycle is destroyed, independent
            // of window attach and detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val params = args.params
                HowToConnectWhatsAppScreen(
                    pageId = params.pageId,
                    onWhatsAppSettingsLinkClick = { href ->
                        analytics.trackHowToConnectWhatsAppSettingsLinkClicked(params.pageId)
                        navigate(GlobalNavigationAction.CustomTab(href.toTextValueChars()))
                    },
                    onNavigationIconClick = { navigate(GlobalNavigationAction.Back) },
                    onCreate = { analytics.trackHowToConnectWhatsAppOpened(params.pageId, params.sourceScreen) },
                    onDestroy = { analytics.trackHowToConnectWhatsAppClosed(params.pageId) },
                )
            }
        }
    }
}
