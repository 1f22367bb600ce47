package com.evrilin.ui.page.channels.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.channels.navigation.ChannelClickHandler
import app.channels.navigation.ChannelTabsList
import app.channels.navigation.ConnectedChannelsViewModelFactory
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.widget.EmptyView
import app.common.singleton.StateTransitionDebouncer
import app.decor.SpaceOffsetDecoration
import app.discard.DiscardChangesClickListener
import itemdelegates.RootItemDelegate
import kotlin.properties.ReadOnlyProperty
import app.ui.state.ViewClickListener
import com.evrilin.di.userScopedInjector

/**
 * Lists the connected channels of one page. The view model is keyed by the page id from the
 * arguments, and four fragment-result keys feed connection and questionnaire outcomes back into
 * it.
 */
class ConnectedChannelsFragment : BaseFragment(R.layout.fragment_connected_channels) {
    // Read from the fragment arguments under the property's own name.
    private val params: ConnectedChannelsParams by ReadOnlyProperty<ConnectedChannelsFragment, ConnectedChannelsParams> { _, property ->
        requireArguments().getParcelable<ConnectedChannelsParams>(property.name) as ConnectedChannelsParams
    }

    /**
     * Created on first access in this fragment's own store. The factory reads presenter, which is
     * set only in onAttach, so the view model must not be read before attach.
     */
    private val viewModel: ConnectedChannelsViewModel by ViewModelLazy(
        ConnectedChannelsViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { presenter.create(pageId) } } },
        { CreationExtras.Empty }
    )

    /**
     * Unsynchronized lazy. It is read only from the view-model initializer, which runs on first
     * access to viewModel.
     */
    private val pageId by lazy(LazyThreadSafetyMode.NONE) { params.pageId }

    /**
     * Built at construction time, before onAttach. The lambdas defer every viewModel access until
     * a click happens.
     */
    override val adapterDelegates = listOf(
        ViewClickListener(this) { viewModel },
        DiscardChangesClickListener(this) { viewModel.onBackClicked() },
        ViewClickListener(
            { viewModel.onConnectFbClicked() },
            { viewModel.onConnectInstagramClicked() },
            { viewModel.onConnectTiktokClicked() }
        )
    )

    private lateinit var presenter: ConnectedChannelsViewModelFactory
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: EmptyView
    private lateinit var adapter: ChannelTabsList
    private lateinit var lifecycleHelper: StateTransitionDebouncer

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

        val click = ChannelClickHandler(
            { viewModel.onChannelClicked(it) },
            { viewModel.onModificationButtonClicked(it) },
        )
        val delegates = arrayOf(RootItemDelegate(click))
        adapter = ChannelTabsList(*delegates)
        recycler.adapter = adapter
        recycler.h(SpaceOffsetDecoration())
        recyclerView = recycler

        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        progressBar = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        lifecycleHelper = StateTransitionDebouncer(lifecycle.coroutineScope)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The list
        // shows only when the state is neither loading nor error. If both flags are set, the
        // spinner and the error view show together.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progressBar.isVisible = state.isLoading
            emptyView.isVisible = state.isError
            recyclerView.isVisible = !state.isLoading && !state.isError
            adapter.setItems(state.items)
        }

        // Each key must match the one the sending screen uses. A result set under any other key
        // reaches none of these handlers.
        setFragmentResultListener("fb_page_connection") { _, result ->
            viewModel.onFbPageConnectionResult(result)
        }
        setFragmentResultListener("instagram_connection") { _, result ->
            viewModel.onInstagramConnectionResult(result)
        }
        setFragmentResultListener("tiktok_connection") { _, result ->
            viewModel.onTiktokConnectionResult(result)
        }
        setFragmentResultListener("account_questionnaire_result_key") { _, result ->
            viewModel.onQuestionnaireResult(result)
        }
    }
}
