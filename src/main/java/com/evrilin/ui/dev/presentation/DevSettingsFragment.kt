package com.evrilin.ui.dev.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import base.AdapterItem
import base.BaseFragment
import com.evrilin.di.appScopedInjector
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.evrilin.R
import command.CommandDelegate
import app.common.singleton.StateTransitionDebouncer
import app.decoration.LineDividerItemDecoration
import app.devsettings.ToolbarOffsetListener
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationDelegate
import observer.LambdaObserver
import androidx.fragment.app.setFragmentResultListener as setResultListener
import com.evrilin.android.ex.parcelable
import com.evrilin.data.api.endpoint.ApiEndpoint
import com.evrilin.ui.dev.domain.BooleanToggleDecision

class DevSettingsFragment : BaseFragment(R.layout.fragment_dev_settings) {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: DevSettingsViewModel by viewModels { viewModelFactory }
    private val ticker = StateTransitionDebouncer(0L, 1000L, lifecycle.coroutineScope)

    private val delegates: List<AdapterItem> = listOf(
        NavigationDelegate(this) { viewModel },
        CommandDelegate(this) { viewModel },
        NavigationDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation)
    )

    override fun getDelegates(): List<AdapterItem> {
        return delegates
    }

    lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var expandedToolbar: View

    lateinit var avatarView: ImageView
    lateinit var userNameView: TextView
    lateinit var collapsedTitleView: View

    /**
     * Lazy because the adapter needs the view model, which needs the factory set in onAttach.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { DevSettingsAdapter(viewModel) }

    /**
     * One listener per fragment instance, added to each new AppBarLayout on view creation.
     */
    private val toolbarOffsetListener = ToolbarOffsetListener(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated reads the view model.
        appScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.appbar) as AppBarLayout)
            .addOnOffsetChangedListener(toolbarOffsetListener)
        collapsingToolbar = this.view?.findViewById<View>(R.id.collapsing_toolbar) as CollapsingToolbarLayout
        expandedToolbar = this.view?.findViewById<View>(R.id.content_expanded_toolbar) as View
        collapsedTitleView = this.view?.findViewById<View>(R.id.tv_title_collapsed) as View
        avatarView = this.view?.findViewById<View>(R.id.iv_user_avatar) as ImageView
        userNameView = this.view?.findViewById<View>(R.id.tv_user_name) as TextView


        (this.view?.findViewById<View>(R.id.settings_view) as RecyclerView).apply {
            adapter = this@DevSettingsFragment.adapterLazy.value
            addItemDecoration(LineDividerItemDecoration(context!!))
        }
        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Tied to the view lifecycle, so commands run only while the views exist.
        viewModel.commandsLiveData.observe(viewLifecycleOwner) { command -> command.execute(this) }
        viewModel.viewStateLiveData.observe(
            viewLifecycleOwner,
            LambdaObserver { state -> userNameView.text = state.userName }
        )

        // These keys must match the keys the sending screens use when setting their results.
        setResultListener("endpoint") { key, bundle -> bundle.parcelable<ApiEndpoint>(key)?.let(viewModel::onEndpointChanged) }
        setResultListener("custom endpoint url") { _, bundle -> viewModel.onCustomEndpointUrlEntered(bundle) }

        // flowWithLifecycle collects only while the fragment is at least STARTED, and the scope is
        // cancelled when the fragment is destroyed.
        viewModel.messages.flowWithLifecycle(lifecycle)
            .onEach { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
            .launchIn(lifecycle.coroutineScope)

        // The bundles received here carry the Parcelable toggle decision types.
        setResultListener("boolean toggle") { key, bundle -> bundle.parcelable<BooleanToggleDecision>(key)?.let(viewModel::onBooleanToggleChanged) }
        setResultListener("string toggle") { _, bundle -> viewModel.onStringToggleDecision(bundle) }

    }

}
