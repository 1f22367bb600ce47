/*
 * Composes the video player screen for a VideoPlayerFragment in two nested steps chosen by
 * caseIndex. Case 0 wraps a new caseIndex 1 instance in ThemeSwitcher.themedSurface. Any other
 * value reads the fragment's view lifecycle owner, params.url and cache, then passes them with a
 * close callback to PlayerComposablesKt.VideoPlayerScreen. Both steps run their body only when N
 * returns true, and otherwise call Q().
 */
package app.video.player

import app.callbacks.s_2
import app.conversation.tabs.DispatchingCallable
import app.ui.theme2.ThemeSwitcher
import com.evrilin.ui.video.VideoPlayerFragment

class VideoPlayerContent(
    @JvmField val fragment: VideoPlayerFragment,
    @JvmField val caseIndex: Int
) : Function2<s_2, Int, Unit> {

    override fun invoke(stateComposer: s_2, flags: Int) {
        when (caseIndex) {
            0 -> {
                val skipFlag = flags and 1
                // settledFlag is false only when the low two bits equal 2. For example, flags 2
                // gives false and flags 3 gives true.
                val settledFlag = (flags and 3) != 2
                if (stateComposer.N(skipFlag, settledFlag)) {
                    ThemeSwitcher.themedSurface(
                        false,
                        i1.c_2.e(
                            -260621187,
                            VideoPlayerContent(fragment, 1),
                            stateComposer
                        ),
                        stateComposer,
                        48,
                        1
                    )
                } else {
                    stateComposer.Q()
                }
            }

            else -> {
                val skipFlag = flags and 1
                val settledFlag = (flags and 3) != 2
                if (stateComposer.N(skipFlag, settledFlag)) {
                    // These values are read from the fragment on each pass, so a changed url or
                    // cache reaches VideoPlayerScreen on the next composition.
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    val url = fragment.params.url
                    val cache = fragment.cache
                    val fragmentChanged = stateComposer.i(fragment)
                    var closeCallback = stateComposer.K()
                    // The close callback is rebuilt only when i(fragment) is true or K() returned
                    // androidx.compose.runtime.Composer.Empty. Otherwise the earlier object is reused.
                    if (fragmentChanged || closeCallback === androidx.compose.runtime.Composer.Empty) {
                        // The fragment and 22 are captured. This object becomes the close callback
                        // that VideoPlayerScreen receives.
                        closeCallback = DispatchingCallable(fragment, 22)
                        stateComposer.h0(closeCallback)
                    }
                    PlayerComposablesKt.VideoPlayerScreen(
                        url,
                        cache,
                        closeCallback as Function0<*>,
                        lifecycleOwner,
                        stateComposer,
                        0
                    )
                } else {
                    stateComposer.Q()
                }
            }
        }
    }
}
