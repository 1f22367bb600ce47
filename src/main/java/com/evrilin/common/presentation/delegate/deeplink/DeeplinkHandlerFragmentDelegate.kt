/*
 * Passes deeplink strings to a handler only while the fragment is resumed, otherwise parking them
 * in its arguments. onResume replays a parked link, and each link is opened at most once.
 */
package com.evrilin.common.presentation.delegate.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.deeplink.ExternalDeeplink
import com.evrilin.deeplink.toExternalDeeplink

class DeeplinkHandlerFragmentDelegate(
    private val fragment: Fragment,
    private val deeplinkHandler: (ExternalDeeplink) -> Unit
) : LifecycleFragmentDelegate, DeeplinkReceiver {

    companion object {
        const val KEY_DEEPLINK = "deeplink"
    }

    override fun onResume() {
        super.onResume()
        val deeplink = fragment.arguments?.getString(KEY_DEEPLINK)
        if (deeplink != null) openDeeplink(deeplink)
    }

    override fun receiveDeeplink(deeplink: String) {
        if (fragment.isResumed) {
            openDeeplink(deeplink)
        } else {
            fragment.arguments?.putString(KEY_DEEPLINK, deeplink)
        }
    }

    private fun openDeeplink(deeplink: String) {
        // The key is cleared before handling, so the next onResume does not open the same link
        // again.
        fragment.arguments?.remove(KEY_DEEPLINK)
        // A URI that maps to no ExternalDeeplink yields null, and the handler is skipped.
        Uri.parse(deeplink)
            .toExternalDeeplink()
            ?.let(deeplinkHandler)
    }
}
