/*
 * Shows a Compose screen with a cached video and a button that opens the app's preferences screen,
 * and restarts the wizard when the user comes back from there. Injected fields are filled in
 * onAttach, before onCreateView reads them to build the screen. The go-to-settings click records
 * analytics, sets a flag and navigates away. The next onStart sees the flag and deeplinks to the
 * wizard start with the same params. Params come from the navigation params store through a
 * delegate that reads them once and removes them from the store when the fragment is destroyed.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.workaround

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.upstream.cache.Cache
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.navigate
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageWizardWorkaroundExplanationClicked
import com.evrilin.ui.signin.connect.pages.instagram.trackFensaLiaPageWizardWorkaroundGoToSettingsClicked
import com.evrilin.ui.signin.connect.pages.instagram.wizard.WizardParams
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class WizardWorkaroundFragment : Fragment() {

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var featureToggles: FeatureToggles

    @Inject lateinit var videoCache: Cache

    /**
     * Read lazily on first access, either from onStart or from a click handler. It throws if the
     * store holds no entry of type WizardParams under this fragment's params id.
     */
    private val params: WizardParams by deeplinkParams()

    /**
     * Set only by the go-to-settings click and cleared in onStart, so coming back from settings
     * triggers the restart once.
     */
    private var navigatedToSettings = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView and onStart, because both read the lateinit fields.
        requireActivity().app().appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // On the first start the flag is false, so nothing happens. Clearing it before navigating
        // keeps later starts from repeating the deeplink.
        if (navigatedToSettings) {
            navigatedToSettings = false
            navigate(GlobalNavigationAction.Deeplink(GlobalDeeplinks.fensaLiaWizardStart, params))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            // Ties disposal to the view lifecycle rather than the fragment's, so the composition
            // is released when the view is torn down while the fragment stays on the back stack.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            it.setContent {
                WizardWorkaroundScreen(
                    cache = videoCache,
                    videoUrl = featureToggles.metaWizardWorkaroundVideoUrl.value,
                    onBackPressed = {
                        navigate(GlobalNavigationAction.Back)
                    },
                    onGoToSettingsClick = {
                        analytics.trackFensaLiaPageWizardWorkaroundGoToSettingsClicked(params.source)
                        navigatedToSettings = true
                        navigate(GlobalNavigationAction.OpenInstagramPreferences)
                    },
                    onExplanationClick = {
                        analytics.trackFensaLiaPageWizardWorkaroundExplanationClicked(params.source)
                    }
                )
            }
        }
    }
}

// Reads the params from the navigation store once and drops them from the store when the fragment is destroyed.
private inline fun <reified T : Parcelable> Fragment.deeplinkParams(): ReadOnlyProperty<Any?, T> =
    object : ReadOnlyProperty<Any?, T> {
        // Stays null until a lookup succeeds. While it is null, each getValue call adds another
        // destroy observer and repeats the lookup.
        var cached: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (cached == null) {
                // The observer is registered before the lookup, so the store entry is removed on
                // destroy even if the lookup then fails.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Every event except ON_DESTROY is ignored.
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        val store = this@deeplinkParams.getNavigationParamsStore()
                        if (store != null) {
                            (store as MutableMap<String, Parcelable>).remove(this@deeplinkParams.getParamsId())
                        }
                        // Unregisters itself so the removal runs only once per registration.
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast yields null when the entry is missing or of another type, which
                // leads to the exception below.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? T
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }
