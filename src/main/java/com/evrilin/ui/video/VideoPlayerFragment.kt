/*
 * Hosts the Compose video player screen in a fragment. onAttach fills the video cache from the
 * user-scoped injector, and onAttach runs before onCreateView reads the cache. The URL comes from
 * the deep-link params, and closing the player navigates back.
 */
package com.evrilin.ui.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.upstream.cache.Cache
import com.evrilin.app
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.userScopedInjector
import javax.inject.Inject

class VideoPlayerFragment : Fragment() {

    private val params: VideoPlayerParams by deeplinkParams()

    @Inject
    lateinit var videoCache: Cache

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.app().userScopedInjector().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, not when the
            // fragment is destroyed. A fragment that gets a new view does not keep the old
            // composition alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                params.let {
                    VideoPlayerScreen(
                        url = it.url,
                        cache = videoCache,
                        onCloseClicked = { navigate(GlobalNavigationAction.Back) }
                    )
                }
            }
        }
    }
}
