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
        // Only case 2 (the "fb_retry_login" result) is still constructed (SignInFragment). Cases 0, 1 and 3
        // were the R8 copies of SignInFragment's own Compose lambdas (RenderState/RenderContent restart
        // lambdas and the setContent body), which the readable fragment's composables now generate.
        if (kind == 2) {
            val key = input as String
            val bundle = store as Bundle
            if (bundle.getBoolean("fb_retry_login")) {
                fragment.viewModel.onContinueFbClick()
            }
        }
        return Unit
    }
}
