/*
 * Hosts the channel-connection step of sign-in. It builds its view model from the navigation
 * arguments, shows the view model's item list and optional bottom button, and passes clicks, back
 * presses and fragment results to the view model. Navigation actions from the view model come back
 * through NavigationObserverDelegate into observeNavigation, which starts Facebook sign-in, opens
 * page selection, or hands the action to the shared navigator. Injection in onAttach has to happen
 * before the view model is first touched, because its factory and fbAuthManager are injected
 * fields. Facebook login results reach fbAuthManager through onActivityResult, and its flow
 * reports the token or error back to the view model.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import base.BaseMviFragment as BaseFragment
import com.evrilin.android.ex.finish
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.card.CardItemCallbacks
import com.evrilin.common.presentation.button.ButtonVs
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.FB_BASE_PERMISSIONS
import com.evrilin.ui.signin.base.presentation.FbAuthManager
import com.evrilin.ui.signin.base.presentation.FbAuthResult
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.evrilin.di.signInScopedInjector
import com.evrilin.R
import com.mobile.analytics.Analytics
import app.decor.SpaceOffsetDecoration
import androidx.fragment.app.setFragmentResultListener as setResultListener
import com.evrilin.android.ex.parcelable
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo

class ConnectChannelFragment : BaseFragment(R.layout.fragment_connect_channel) {

    /**
     * Supplies the Facebook sign-in flow started in observeNavigation, and must receive
     * onActivityResult so that flow can emit an outcome.
     */
    lateinit var fbAuthManager: FbAuthManager

    private lateinit var toolbar: Toolbar
    private lateinit var adapter: ChannelConnectionsAdapter

    private lateinit var divider: View
    private lateinit var containerButton: View
    private lateinit var actionButton: Button

    /**
     * Only read when viewModel is first accessed, which is why injection in onAttach must come
     * first.
     */
    lateinit var viewModelFactory: ConnectChannelViewModel.Factory

    lateinit var analytics: Analytics

    private val args by navArgs<ConnectChannelFragmentArgs>()

    /**
     * Created in this fragment's own viewModelStore from args.params, so it is not shared with the
     * activity or sibling fragments. No creation extras are passed because the initializer does
     * not use them.
     */
    private val viewModel: ConnectChannelViewModel by ViewModelLazy(
        ConnectChannelViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { this@ConnectChannelFragment.viewModelFactory.create(args.params) } } },
        { CreationExtras.Empty },
    )

    /**
     * Both delegates reach viewModel only through lambdas, so building this list during
     * construction, before injection, does not create the lazy view model.
     */
    override val delegates = listOf(
        BackPressedDelegate(false) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, observer = this::observeNavigation),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signInScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These casts assume fragment_connect_channel declares each id with the matching widget
        // type, and they throw otherwise.
        toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationOnClickListener {
            viewModel.onToolbarNavigationClicked()
        }
        containerButton = this.view?.findViewById<View>(R.id.container_button) as View
        divider = this.view?.findViewById<View>(R.id.divider) as View
        actionButton = this.view?.findViewById<View>(R.id.btn_action) as Button
        actionButton.setOnClickListener { viewModel.onActionButtonClicked() }
        val recycler = this.view?.findViewById<View>(R.id.recycler) as RecyclerView
        recycler.setHasFixedSize(true)
        // The layout must declare a LinearLayoutManager on the recycler, because the divider logic
        // below calls its findLastCompletelyVisibleItemPosition.
        val layoutManager = recycler.layoutManager!! as LinearLayoutManager
        // Header, channel cards and progress rows; channel clicks go to the view model.
        adapter = ChannelConnectionsAdapter(
            CardItemCallbacks(onClick = { item -> (item.payload as? ChannelConnectionBo)?.let(viewModel::onChannelClicked) })
        )
        recycler.adapter = adapter
        recycler.addItemDecoration(SpaceOffsetDecoration())
        // The bottom divider is hidden only while the last item is completely visible.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For 5 items lastIndex is 4. If item 4 is fully visible the divider hides,
                // otherwise it shows. For an empty list both sides are -1, so the divider hides.
                divider.isVisible = layoutManager.findLastCompletelyVisibleItemPosition() != adapter.items.lastIndex
            }
        })

        viewModel.onViewCreated()

        // Observed with the view lifecycle, so observers are dropped when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.items.observe(viewLifecycleOwner) { items -> adapter.setItems(items) }
        // The button container and its divider show together once the view model sets the button.
        viewModel.actionBtnState.observe(viewLifecycleOwner) { button: ButtonVs? ->
            containerButton.isVisible = button != null // Loading and Error clear the button
            if (button == null) return@observe
            // A newly set button always shows the divider, and the scroll listener can hide it
            // again on the next scroll.
            divider.isVisible = true
            actionButton.text = button.text.getText(requireContext())
            actionButton.isEnabled = button.isEnabled
        }

        // Each result carries its payload under the same key it was sent with. A missing or
        // mismatched value parses to null, and that result is ignored.
        setResultListener("fb_page_connection") { requestKey, bundle -> bundle.parcelable<ConnectFacebookResult>(requestKey)?.let(viewModel::onFbPageConnected) }
        setResultListener("instagram_connection") { requestKey, bundle -> bundle.parcelable<InstagramConnectionBo>(requestKey)?.let(viewModel::onIgAccountConnected) }
        setResultListener("tiktok_connection") { requestKey, bundle -> bundle.parcelable<TikTokConnectionBo>(requestKey)?.let(viewModel::onTtAccountConnected) }
        // Boolean results call the view model only when the stored flag is true, and an absent
        // flag reads as false.
        setResultListener("existing_account_found_warning_shown") { requestKey, bundle -> if (bundle.getBoolean(requestKey)) viewModel.onExistingProfileFound() }
        setResultListener("fb_retry_login") { requestKey, bundle -> if (bundle.getBoolean(requestKey)) viewModel.onRetryFbSignIn() }
        setResultListener("account_questionnaire_result_key") { requestKey, bundle -> bundle.parcelable<AccountQuestionnaireResult>(requestKey)?.let(viewModel::onAccountQuestionnaireResult) }
    }

    /**
     * The Facebook sign-in (merge) runs here with the fragment as the login host; done opens the
     * page selection and closes this activity; anything else is a regular navigation.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            is ConnectChannelNavigationAction.SignInWithFb -> {
                // Tied to the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
                fbAuthManager
                    .signIn(this, FB_BASE_PERMISSIONS)
                    .onEach { result ->
                        when (result) {
                            is FbAuthResult.Success -> viewModel.onFacebookTokenSuccess(result.token)
                            is FbAuthResult.Error -> viewModel.onFacebookTokenError(result.error)
                            // A cancelled login is dropped, so the screen stays where it was.
                            FbAuthResult.Cancel -> Unit
                        }
                    }
                    .launchIn(lifecycleScope)
            }
            is ConnectChannelNavigationAction.Done -> {
                startActivity(Intent(context, SelectPageActivity::class.java), null)
                finish()
            }
            else -> navigate(action)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to fbAuthManager is how the login started in observeNavigation receives its
        // outcome.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
