/*
 * Pages-connection screen that wires dependency injection, navigation params and a linkified HTML
 * hint into the shared connect-pages base fragment. Its lifecycle delegates route three inputs to
 * the view model: a GlobalAction delivered as a fragment result under the exception-dialog key,
 * back presses, and the view model handed to a navigation observer. Call order matters, because
 * the factory is injected in onAttach and the lazy viewModels delegate reads it on first access.
 */
package com.evrilin.ui.signin.connect.pages.facebook.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.evrilin.R
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.android.ex.str
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.ex.linkifyHtml
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.signin.connect.pages.base.presentation.ConnectPagesFragment
import javax.inject.Inject

class FbPagesFragment : ConnectPagesFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val viewModel: FbPagesViewModel by viewModels { factory  }

    private val args: FbPagesFragmentArgs by navArgs()

    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") {
            // TIRAMISU added a type-checked getParcelable; older versions use the deprecated
            // untyped call plus a safe cast, so a value of another type becomes null.
            val action: GlobalAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("GLOBAL_EXCEPTION_DIALOG_KEY", GlobalAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<android.os.Parcelable>("GLOBAL_EXCEPTION_DIALOG_KEY") as? GlobalAction
            }
            // A missing or mismatched result is dropped instead of reaching the view model.
            action?.let { viewModel.onGlobalActionPerform(it) }
        },
        // Back press is forwarded to the view model; the activity is never left here
        BackPressedFragmentDelegate(this) {
            viewModel.onBackPressed()
            false
        },
        NavigationObserverDelegate { viewModel }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().app().appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so the injected factory exists when viewModel is first touched
        // here.
        viewModel.setParams(args.params)
    }

    override fun setHint(hintView: TextView) {
        val hint = HtmlCompat.fromHtml(
            str(R.string.connect_fb_page_hint), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The hint string is parsed as compact HTML first, so its markup becomes spans before
        // links are applied.
        hintView.linkifyHtml(hint)
    }
}
