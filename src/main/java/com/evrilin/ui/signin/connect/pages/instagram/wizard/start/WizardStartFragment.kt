/*
 * Shows a Compose start screen for a wizard whose settings come from deep link parameters, and
 * reports back when the user returns from that wizard. Tapping the Facebook option logs an
 * analytics event, sets navigatedToWizard and opens the wizard URL in a custom tab. When the
 * fragment starts again after that, onStart sees the flag and navigates back to connect_ig_pages
 * with true under KEY_RESULT_META_WIZARD. Dependencies are injected in onAttach, before
 * onCreateView builds the callbacks that use them.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageWizardWorkaroundContinueWithFbClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageWizardWorkaroundCouldntDisableClicked
import com.evrilin.ui.signin.connect.pages.instagram.wizard.WizardParams
import com.mobile.analytics.Analytics
import javax.inject.Inject

class WizardStartFragment : Fragment() {
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var apiEndpointProvider: ApiEndpointProvider

    /**
     * Read only inside the click callbacks, for the analytics source and the wizard URL path.
     */
    private val params: WizardParams by deeplinkParams()

    /**
     * A plain field, so it is false again whenever a new fragment instance is created.
     */
    private var navigatedToWizard = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so analytics and apiEndpointProvider are set by the time any
        // click callback can fire.
        requireActivity().app().appComponent.inject(this)
    }

    /**
     * onStart also runs on first display, and the flag stops that first call from navigating back.
     */
    override fun onStart() {
        super.onStart()
        // Coming back from the wizard tab: report the result to the pages screen
        if (navigatedToWizard) {
            navigate(
                GlobalNavigationAction.BackWithResult(
                    "KEY_RESULT_META_WIZARD",
                    true,
                    R.id.connect_ig_pages
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, which ends before the
            // fragment itself does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The flag is set before the tab opens so that onStart reports the result when the
                // user comes back. The URL joins apiEndpointProvider.url and params.wizardUrl
                // directly, so any slash between them must come from one of the two values.
                WizardStartScreen(
                    onNavigationIconClick = {
                        navigate(GlobalNavigationAction.Back)
                    },
                    onSignInWithFacebookClick = {
                        analytics.trackFensaLiaPageWizardWorkaroundContinueWithFbClicked(params.source)
                        navigatedToWizard = true
                        navigate(GlobalNavigationAction.CustomTab(url = (apiEndpointProvider.url + params.wizardUrl).toTextValueChars()))
                    },
                    onCouldntDisableSupportLinksClick = {
                        analytics.trackFensaLiaPageWizardWorkaroundCouldntDisableClicked(params.source)
                        navigate(GlobalNavigationAction.Back)
                    }
                )
            }
        }
    }
}
