package com.evrilin.ui.automations.defaultreply.trigger.presentation

import activity.BaseActivity
import app.channels.navigation.ChannelTabsList
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.PermissionLauncher
import button.ButtonStyles
import button.ButtonVo
import decor.card.CardGroupDecoration
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.component.button.ButtonView
import com.evrilin.domain.entity.ChannelId
import com.mobile.analytics.generated.DefaultReplySettings
import confirmation.MutedConfirmationHandler
import app.common.singleton.StateTransitionDebouncer
import automations.defaultreply.DefaultReplySettingsFragmentArgs
import defaultreply.buildItems
import delegate.ViewModelDelegate
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.decoration.LineDividerItemDecoration
import event.EventObserver
import com.evrilin.design.item.list.ListItemCallbacks
import app.decor.SpaceOffsetDecoration

class DefaultReplySettingsFragment : BaseFragment(R.layout.fragment_default_reply_settings) {
    lateinit var factory: ViewModelFactory
    /**
     * Resolved lazily from viewModelFactory, which is only set in onAttach, so the view model must
     * not be touched before the fragment is attached.
     */
    private val viewModel: DefaultReplySettingsViewModel by viewModels { factory }
    private val args: DefaultReplySettingsFragmentArgs by navArgs()
    private val debouncer: StateTransitionDebouncer = StateTransitionDebouncer(0L, 500L, lifecycle.coroutineScope)

    lateinit var itemsAdapter: DefaultReplySettingsAdapter
    lateinit var actionButton: ButtonView

    /**
     * The lambdas defer reading viewModel until the delegates run, after onAttach has set the
     * factory.
     */
    override val delegates: List<PermissionLauncher> = listOf(
        ViewModelDelegate(this) { viewModel },
        MutedConfirmationHandler(this) { result -> viewModel.onConfirmationResult(result) },
        ViewModelDelegate({ viewModel }, { requireActivity() }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = args.params
        viewModel.trigger = params.trigger
        viewModel.pageId = params.pageId
        viewModel.channel = params.channel
        // Runs on every fragment creation, so the view model is re-seeded from the navigation
        // arguments each time.
        viewModel.mutableResult.value = viewModel.trigger.buildItems(viewModel.channel == ChannelId.Instagram)
        // A null actionText leaves the message null.
        viewModel.mutableMessage.value = params.actionText?.let { ButtonVo(text = it, style = ButtonStyles.action) }

        // Tracked in onCreate, so it fires again whenever the fragment is recreated.
        viewModel.analytics.track(DefaultReplySettings.OpenedEvent(toAccountIdParam(viewModel.pageId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itemsAdapter = DefaultReplySettingsAdapter(
                ListItemCallbacks({ item -> viewModel.onListItemClicked(item) }),
                    { _ -> },
                    { item -> viewModel.onRadioButtonClicked(item) },
                    { item -> viewModel.onSwitchClicked(item) },
        )

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // Navigation finishes the whole activity rather than popping a back stack entry.
        toolbar.setNavigationOnClickListener { requireActivity().finish() }

        actionButton = (this.view?.findViewById<View>(R.id.btn_action) as ButtonView).apply {
            setOnClickListener { viewModel.onActionClick() }
        }

        (this.view?.findViewById<View>(R.id.rv_items) as RecyclerView).apply {
            setHasFixedSize(true)
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            // The card decoration groups rows by their adapter view type.
            val lineOffsetsProvider = { position: Int -> itemsAdapter.getItemViewType(position) }
            addItemDecoration(LineDividerItemDecoration(context))
            addItemDecoration(SpaceOffsetDecoration())
            addItemDecoration(CardGroupDecoration(context, lineOffsetsProvider))
        }

        // Observers use viewLifecycleOwner so they detach when the view is destroyed and never
        // write to a stale adapter or button.
        viewModel.result.observe(viewLifecycleOwner) { items -> itemsAdapter.setItems(items) }
        viewModel.message.observe(viewLifecycleOwner) { button -> actionButton.bind(button) }
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event -> event.handle(this) })
    }
}
