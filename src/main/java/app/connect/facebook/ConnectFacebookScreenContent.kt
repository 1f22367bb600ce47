/*
 * Renders the Facebook page connection screen as a three-argument function that takes an untyped
 * scope, a composer and a change mask, and branches on mode. Mode 0 draws a header while loading,
 * an error view with a retry callback, or the connections list for a loaded ActionRequest. Other
 * modes hand the whole state and a refresh callback to the refreshable content. Callback objects
 * are stored through the composer and rebuilt only when callbacks changes.
 */
package app.connect.facebook

import app.util3.AppUtils
import app.design.components.HeaderWithImage
import app.messaging.ContentBase
import app.messaging.ContentError
import app.messaging.ContentLoaded
import app.messaging.ContentLoading
import com.evrilin.R
import kotlin.reflect.KFunction0

/**
 * Composable content of the connect screen. Mode 0 lays out the page state in a column,
 * any other mode shows the refreshable content.
 */
class ConnectFacebookScreenContent(
    val state: ContentBase,
    val callbacks: MetaConnectCallbacks,
    val mode: Int,
) : Function3<Any, a1.s_2, Int, Unit> {

    /**
     * The casts assume the value from composer.K is the one given to composer.h0 in the same
     * branch: a CallbackInvoker used as () -> Unit, or the callbacks::onRefresh reference.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any,
        composer: a1.s_2,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // With changed = 0x10, (changed and 0x11) is 16, so the second argument is false;
                // 0x11 gives 17, which makes it true. If N returns false, only composer.Q runs.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val measurePolicy = g0.w_2.a(g0.j_2.c, n1.c_2.m, composer, 48)
                    // This hash is later compared with composer.K() to decide whether w0.s1_2.l
                    // must be called.
                    val compositeKeyHash = composer.S.hashCode()
                    val localMap = composer.m()
                    val modifier = n1.a_2.c(composer, n1.m_2.b)
                    val factory = l2.k_2.b
                    composer.a0()
                    if (composer.R) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    a1.c_2.i(composer, measurePolicy, l2.k_2.f)
                    a1.c_2.i(composer, localMap, l2.k_2.e)
                    val setCompositeKeyHash = l2.k_2.g
                    if (composer.R || composer.K() != compositeKeyHash) {
                        w0.s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    a1.c_2.i(composer, modifier, l2.k_2.d)
                    // ContentLoading is matched by equality and the other two states by type; each
                    // branch wraps its content in composer.W with its own key, followed by
                    // composer.q(false).
                    if (state == ContentLoading) {
                        composer.W(1994109120)
                        HeaderWithImage.content(
                            R.drawable.img_connect_facebook,
                            54,
                            composer,
                            i8.g_2.D(R.string.connect_fb_page_header_title, composer),
                            null,
                        )
                        composer.q(false)
                    } else if (state is ContentError) {
                        composer.W(1994115789)
                        // A new CallbackInvoker is built and stored only if callbacks changed or
                        // composer.K returned androidx.compose.runtime.Composer.Empty. Otherwise the stored one is reused.
                        val callbacksChanged = composer.i(callbacks)
                        var onRetry = composer.K()
                        if (callbacksChanged || onRetry === androidx.compose.runtime.Composer.Empty) {
                            onRetry = CallbackInvoker(callbacks, 0)
                            composer.h0(onRetry)
                        }
                        AppUtils.errorState(null, onRetry as () -> Unit, composer, 0)
                        composer.q(false)
                    } else {
                        if (state !is ContentLoaded<*>) {
                            // Any state other than loading, error or loaded throws here.
                            throw j6.a_2.s(composer, 1994107571, false)
                        }
                        composer.W(1994118926)
                        // A loaded value that is not an ActionRequest fails this cast with
                        // ClassCastException.
                        ConnectFacebookScreens.connectionsContent(
                            (state as ContentLoaded<*>).value as ActionRequest,
                            callbacks,
                            composer,
                            6,
                        )
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.Q()
                }
            }

            else -> {
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val callbacksChanged = composer.i(callbacks)
                    var onRefresh = composer.K()
                    if (callbacksChanged || onRefresh === androidx.compose.runtime.Composer.Empty) {
                        // A bound reference is kept, so the same instance is passed down while
                        // callbacks is unchanged.
                        val reference = callbacks::onRefresh
                        composer.h0(reference)
                        onRefresh = reference
                    }
                    ConnectFacebookScreens.refreshableContent(state, onRefresh as KFunction0<Unit>, composer, 0)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
