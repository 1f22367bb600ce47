package com.evrilin.ui.page.channels.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.android.ex.parcelable
import com.evrilin.common.AppInstallationChecker
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.card.CardItemCallbacks
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics

/**
 * Lists the connected channels of one page. The view model is keyed by the page id from the
 * deeplink params, and four fragment-result keys feed connection and questionnaire outcomes back into
 * it.
 */
class ConnectedChannelsFragment : DelegatableFragment(R.layout.fragment_connected_channels) {
    private val params: ConnectedChannelsParams by deeplinkParams()

    /** Set in onAttach: the fields DaggerAppComponent's injectConnectedChannelsFragment writes. */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var analytics: Analytics
    lateinit var appInstallationChecker: AppInstallationChecker
    lateinit var viewModelFactory: ConnectedChannelsViewModel.Factory

    /**
     * Created on first access in this fragment's own store. The factory is set only in onAttach, so
     * the view model must not be read before attach.
     */
    private val viewModel: ConnectedChannelsViewModel by assistedViewModel { viewModelFactory.create(params) }

    /**
     * Built at construction time, before onAttach. The lambdas defer every viewModel access until
     * they run: its navigation is observed while the view exists, and a back press goes through it.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate { viewModel },
        BackPressedDelegate(false) { viewModel.onBackPressed() },
    )

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var adapter: ConnectedChannelsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast throws if the layout has no view with that id.
        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationOnClickListener { viewModel.onToolbarNavigationClicked() }

        val recycler = this.view?.findViewById<View>(R.id.recycler) as RecyclerView
        recycler.setHasFixedSize(true)

        adapter = ConnectedChannelsAdapter(
            CardItemCallbacks(
                onClick = { viewModel.onChannelClicked(it.payload as? ChannelConnectionBo) },
                onShareLinkClick = { viewModel.onShareLinkClicked(it.payload as? ChannelConnectionBo, it.link) },
            )
        )
        recycler.adapter = adapter
        recyclerView = recycler

        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Exactly one
        // of the spinner, the error view and the list shows.
        viewModel.items.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state is ContentVs.Loading
            emptyView.isVisible = state is ContentVs.Error
            recyclerView.isVisible = state is ContentVs.Data
            when (state) {
                is ContentVs.Data -> adapter.setItems(state.value)
                is ContentVs.Error -> emptyView.bindViewState(
                    state.data,
                    EmptyViewCallbacks(viewModel::onEmptyViewButtonClick, viewModel::onEmptyViewSmallButtonClick),
                )
                ContentVs.Loading -> Unit
            }
        }

        // Each key must match the one the sending screen uses; the result sits in the bundle under
        // the same key. A result of another type under a key is ignored.
        setFragmentResultListener("fb_page_connection") { key, result ->
            result.parcelable<ConnectFacebookResult>(key)?.let(viewModel::onFbPageConnected)
        }
        setFragmentResultListener("instagram_connection") { key, result ->
            result.parcelable<InstagramConnectionBo>(key)?.let(viewModel::onIgAccountConnected)
        }
        setFragmentResultListener("tiktok_connection") { key, result ->
            result.parcelable<TikTokConnectionBo>(key)?.let(viewModel::onTtAccountConnected)
        }
        setFragmentResultListener("account_questionnaire_result_key") { key, result ->
            result.parcelable<AccountQuestionnaireResult>(key)?.let(viewModel::onAccountQuestionnaireResult)
        }
    }
}
