/*
 * Fragment for connecting Instagram pages. It gets its dependencies injected on attach and reads
 * its params from the navigation params store. It passes those params to the view model once the
 * view exists, and registers fragment result listeners that forward results to the view model.
 * Lifecycle delegates route global exception dialog results, back presses and view model
 * navigation actions. `observeNavigation` handles those actions: it starts Facebook sign-in, opens
 * page selection and finishes, or falls back to the shared `navigate`.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.android.ex.finish
import com.evrilin.android.ex.gone
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.FB_BASE_PERMISSIONS
import com.evrilin.ui.signin.base.presentation.FbAuthManager
import com.evrilin.ui.signin.base.presentation.SignInNavigationAction
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelNavigationAction
import com.evrilin.ui.signin.connect.pages.base.presentation.ConnectPagesFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IgPagesFragment : ConnectPagesFragment() {

    /**
     * Read lazily by the `viewModels` delegate, so it must be injected before `viewModel` is first
     * accessed.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var fbAuthManager: FbAuthManager

    @Inject
    lateinit var featureToggles: FeatureToggles

    override val viewModel by viewModels<IgPagesViewModel> { factory }

    // Params are taken from the navigation params store and dropped from it once the fragment is destroyed
    private val params: IgPagesParams by object : ReadOnlyProperty<Any?, IgPagesParams> {
        // Holds the first successful lookup; while it is null, every read repeats the lookup.
        private var cached: IgPagesParams? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): IgPagesParams {
            if (cached == null) {
                // The observer is registered before the lookup. On ON_DESTROY it removes this
                // fragment's entry through a `MutableMap` cast of the store and then unregisters
                // itself.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        getNavigationParamsStore()?.let {
                            @Suppress("UNCHECKED_CAST")
                            (it as MutableMap<String, Parcelable>).remove(getParamsId())
                        }
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast yields null when the entry is missing or holds another type, and
                // both cases end in the exception below.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? IgPagesParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }

    /**
     * The delegates bind the global exception dialog result, back presses and navigation events to
     * the view model, with navigation observed on the view lifecycle.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle: Bundle ->
            bundle.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")?.let {
                viewModel.onGlobalActionPerform(it)
            }
        },
        BackPressedFragmentDelegate(this) {
            viewModel.onBackPressed()
            // The lambda returns false whatever the view model does with the back press.
            false
        },
        NavigationObserverFragmentDelegate(
            { viewModel },
            { viewLifecycleOwner },
            this::observeNavigation
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after `super.onAttach` so that `factory` and the other injected fields are set
        // before any view model access.
        requireActivity().app().appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of `params`, so a missing store entry throws here during view
        // creation.
        viewModel.setParams(params)
        observeResultRedirectToExistingAccount()
        observeMetaWizardResult()
        observeMetaWizardEnableSupportedLinksDialog()
    }

    override fun setHint(hintView: TextView) {
        // This screen hides the hint view instead of filling it.
        hintView.gone()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before `super` so that the flow started by `fbAuthManager.signIn` receives the
        // Facebook login result.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun observeNavigation(action: NavigationAction) {
        when (action) {
            is SignInNavigationAction.SignInWithFb -> {
                // Requests the base Facebook permissions plus the Instagram ones and feeds each
                // emitted token result to the view model. Collection runs in the fragment's
                // `lifecycleScope`, not the view's.
                fbAuthManager
                    .signIn(this, FB_BASE_PERMISSIONS + IG_PERMISSIONS)
                    .onEach(viewModel::onFbTokenResult)
                    .launchIn(lifecycleScope)
            }
            is ConnectChannelNavigationAction.Done -> {
                // Completion opens page selection in a new activity, then finishes this screen.
                val intent = Intent(context, SelectPageActivity::class.java)
                startActivity(intent, null)
                finish()
            }
            else -> {
                // Any other action goes to the shared navigation handling.
                navigate(action)
            }
        }
    }

    private fun observeResultRedirectToExistingAccount() {
        // The result key and the boolean key are the same string, and only a true value notifies
        // the view model.
        setFragmentResultListener("existing_account_found_warning_shown") { _, bundle ->
            val isRedirectedFromExistingAccount =
                bundle.getBoolean("existing_account_found_warning_shown")

            if (isRedirectedFromExistingAccount) {
                viewModel.onExistingProfileFound()
            }
        }
    }

    private fun observeMetaWizardResult() {
        setFragmentResultListener("KEY_RESULT_META_WIZARD") { _, bundle ->
            val metaWizardSuccess = bundle.getBoolean("KEY_RESULT_META_WIZARD")
            // A false or absent flag is ignored.
            if (metaWizardSuccess) {
                viewModel.onMetaWizardResult()
            }
        }
    }

    private fun observeMetaWizardEnableSupportedLinksDialog() {
        setFragmentResultListener("ig_supported_links") { _, bundle ->
            val action = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("ig_supported_links", Action::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("ig_supported_links") as? Action
            }
            // A missing or mistyped action is dropped without notifying the view model.
            action?.let(viewModel::onMetaWizardEnableSupportedLinksResult)
        }
    }
}
