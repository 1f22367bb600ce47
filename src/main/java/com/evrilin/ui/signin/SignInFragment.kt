/*
 * Runs the sign-in screen: a Facebook login button, enabled only while the terms checkbox is
 * ticked, hands the returned user id and token to an activity-scoped SignInViewModel. The view
 * model's state LiveData then switches the screen between the content, loading and error views.
 * Success opens SelectPageActivity and finishes the host activity, while errors fill the EmptyView
 * with a retry, no-connection or not-registered variant. Injection in onAttach has to happen
 * before either view model is first read, because both are built through the injected factory.
 */
package com.evrilin.ui.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.google.android.material.snackbar.Snackbar
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toParam
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNotRegistered
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.data.api.ApiError
import com.evrilin.data.api.ApiErrorContext
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.di.signInInjector
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.linkifyHtml
import com.evrilin.ex.navigate
import com.evrilin.ex.visible
import com.evrilin.ui.selectpage.SelectPageActivity
import com.evrilin.ui.signout.SignOutViewModel
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.HowTo
import com.mobile.analytics.event.TermOfServiceEvent
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SignInFragment : Fragment(R.layout.fragment_sign_in) {

    @Inject
    lateinit var prefs: AppPrefs

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var fbAuthManager: FbAuthManager

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of the same activity.
     */
    private val vm: SignInViewModel by activityViewModels { factory }

    private val signOutVm: SignOutViewModel by activityViewModels { factory }

    private lateinit var dataView: View
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView

    /**
     * Starts disabled so Back behaves normally, and is enabled only while the not-registered error
     * is shown. Handling it restores the content view and disables itself, so the next Back press
     * reaches the dispatcher's other handlers.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            emptyView.gone()
            loadingView.gone()
            dataView.visible()
            isEnabled = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sign-in component is shared across the hosting activity's scope
        (requireActivity() as AppCompatActivity).signInInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // this.view is the same view passed in at this point, and each cast throws if the layout
        // lacks that id.
        dataView = this.view?.findViewById<View>(R.id.content_data) as View
        loadingView = this.view?.findViewById<ProgressBar>(R.id.content_loading) as ProgressBar
        emptyView = this.view?.findViewById<EmptyView>(R.id.content_error) as EmptyView

        val tvAgreementTitle = this.view?.findViewById<TextView>(R.id.tv_agreement_title) as TextView
        val btnFbSignIn = this.view?.findViewById<Button>(R.id.btn_fb_sign_in) as Button
        val btnHowTo = this.view?.findViewById<Button>(R.id.btn_how_to) as Button
        val cbAgreedToTerms = this.view?.findViewById<CheckBox>(R.id.cb_agree) as CheckBox


        // Each click starts a new login flow collected in the fragment's lifecycleScope rather
        // than the view's, so two quick clicks give two collectors.
        btnFbSignIn.setOnClickListener {
            fbAuthManager.login(this, listOf("public_profile"))
                .onEach(::handleFacebookAuthResult)
                .launchIn(lifecycleScope)
        }

        // Only this listener changes the button's enabled state, so until the first toggle it
        // keeps whatever the layout gives it.
        cbAgreedToTerms.setOnCheckedChangeListener { _, isChecked ->
            btnFbSignIn.isEnabled = isChecked
        }

        // getText keeps these as CharSequence, and the link callback below compares against
        // termsString directly.
        val termsString = tvAgreementTitle.resources.getText(R.string.href_evrilin_tos)
        val privacyString = tvAgreementTitle.resources.getText(R.string.href_evrilin_privacy)

        val title = tvAgreementTitle.resources.getString(R.string.welcome_agree_terms_and_privacy, termsString, privacyString)
        val textWithClickableTerms = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT)

        tvAgreementTitle.linkifyHtml(textWithClickableTerms) {
            // Only a callback value equal to termsString is tracked, so the privacy link fires no
            // event.
            if (it == termsString) analytics.trackEvent(TermOfServiceEvent())
        }

        // Tapping the agreement text flips the checkbox, which enables or disables the sign-in
        // button through the listener above.
        tvAgreementTitle.setOnClickListener {
            cbAgreedToTerms.isChecked = !cbAgreedToTerms.isChecked
        }

        btnHowTo.setOnClickListener {
            analytics.trackEvent(HowTo.SignUp.OpenedEvent(ScreenName.Auth.toParam()))
            navigate(SignInFragmentDirections.navigateToHowToSignUp())
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked again on view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        observeResults()
    }

    private fun observeResults() {
        observeSignInResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded first so the flow started in the click listener can get the
        // Facebook outcome.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleFacebookAuthResult(result: FbAuthResult) = when (result) {
        is FbAuthResult.Success -> onFacebookSuccess(result.token)
        is FbAuthResult.Error -> onFacebookError(result.error)
        is FbAuthResult.Cancel -> null // do nothing
    }.checkAllMatched

    private fun onFacebookSuccess(accessToken: AccessToken) {
        vm.signIn(accessToken.userId, accessToken.token)
    }

    private fun onFacebookError(error: FacebookException) {
        // Shows the exception's toString, and the anchor keeps the snackbar above the sign-in
        // button.
        val snackbar = Snackbar.make(dataView, error.toString(), Snackbar.LENGTH_LONG)
        snackbar.setAnchorView(R.id.btn_fb_sign_in)
        snackbar.show()
    }

    private fun observeSignInResult() {
        vm.state.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                renderUiState(state)
            }
        }
    }

    private fun renderUiState(state: UiState) = when (state) {
        UiState.InProgress -> renderInProgressState()
        UiState.Success -> {
            // The host activity is finished right after the new one is started, so Back cannot
            // return to sign-in.
            startActivity(Intent(context, SelectPageActivity::class.java), null)
            requireActivity().finish()
        }
        is UiState.Error -> renderErrorState(state)
    }.checkAllMatched

    private fun renderInProgressState() {
        dataView.gone()
        loadingView.visible()
        emptyView.gone()
    }

    private fun renderErrorState(state: UiState.Error) {
        dataView.gone()
        loadingView.gone()

        // Checked in order: Unauthorized, BadRequest, IOException, then any other error. The
        // content and loading views are already hidden, and every branch except Unauthorized fills
        // the empty view.
        when (val ex = state.ex) {
            ApiError.Unauthorized -> {
                val activity = requireActivity()
                // The sign-out view model clears its data before a fresh SignInActivity replaces
                // this one.
                signOutVm.clearAll()
                activity.startActivity(Intent(activity, SignInActivity::class.java), null)
                activity.finish()
            }
            is ApiError.BadRequest -> {
                Timber.w(ex, "BadRequest: SignIn")
                when (val context = ex.info?.context) {
                    is ApiErrorContext.BadRequestNoProfile -> {
                        // Enabled before binding, so both Back and the not-registered view's own
                        // action go through the same handler back to the sign-in form.
                        backPressedCallback.isEnabled = true

                        bindNotRegistered(emptyView, context.name, context.avatarUrl) {
                            backPressedCallback.handleOnBackPressed()
                        }
                    }
                    else -> bindOops(emptyView) {
                        vm.retrySignIn()
                    }
                }.checkAllMatched
            }
            is IOException -> {
                Timber.w(ex, "IOException: SignIn")
                // An IOException is shown as a lost connection, with the same retry as the generic
                // case.
                bindNoConnection(emptyView) {
                    vm.retrySignIn()
                }
            }
            else -> {
                Timber.w(ex, "Oops: SignIn")
                bindOops(emptyView) {
                    vm.retrySignIn()
                }
            }
        }
    }
}
