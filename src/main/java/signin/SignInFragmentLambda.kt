package signin

import app.callbacks.c_2
import app.callbacks.s_2
import android.os.Bundle
import com.evrilin.ui.signin.base.presentation.SignInFragment
import kotlin.jvm.functions.Function2

class SignInFragmentLambda(
    val fragment: SignInFragment,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    constructor(fragment: SignInFragment, marker: Int, kind: Int) : this(fragment, kind)

    override fun invoke(input: Any?, store: Any?): Any {
        when (kind) {
            0 -> {
                val composer = input as s_2
                fragment.RenderState(c_2.l(1), composer)
            }
            1 -> {
                val composer = input as s_2
                val changed = store as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val ollamaEntityContextProvider = fragment.featureToggles
                    val serverIdentityId = ollamaEntityContextProvider.newAuthFlowToggle.payload
                    if (serverIdentityId) {
                        composer.W(1656917195)
                        fragment.RenderState(0, composer)
                        composer.q(false)
                    } else {
                        composer.W(1656982760)
                        fragment.RenderContent(0, composer)
                        composer.q(false)
                    }
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val key = input as String
                val bundle = store as Bundle
                if (bundle.getBoolean("fb_retry_login")) {
                    fragment.viewModel.onContinueFbClick()
                }
            }
            else -> {
                val composer = input as s_2
                fragment.RenderContent(c_2.l(1), composer)
            }
        }
        return Unit
    }
}
