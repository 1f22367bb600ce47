/*
 * Shows the default-reply settings screen as a list driven by DefaultReplySettingsViewModel. The
 * view model factory is injected in onAttach, and the navigation params are handed to the view
 * model in onCreate. onViewCreated wires list, toolbar and button taps to view-model callbacks.
 * The view model pushes list items, action-button state and one-off actions back through LiveData
 * observers, while lifecycle delegates forward back presses, global exception dialog results and
 * navigation to it.
 */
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
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher
import button.ButtonStyles
import com.evrilin.design.component.button.bindVs
import com.evrilin.design.base.group.card.NestedCardItemDecoration
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.component.button.ButtonView
import com.evrilin.domain.entity.ChannelId
import com.mobile.analytics.generated.DefaultReplySettings
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import app.common.singleton.StateTransitionDebouncer
import automations.defaultreply.DefaultReplySettingsFragmentArgs
import com.evrilin.ui.action.performAction
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.decoration.LineDividerItemDecoration
import event.EventObserver
import com.evrilin.design.item.list.ListItemCallbacks
import app.decor.SpaceOffsetDecoration

class DefaultReplySettingsFragment : BaseFragment(R.layout.fragment_default_reply_settings) {
    /**
     * Set by the injector in onAttach, and it must be set before viewModel is first read, because
     * the viewModels lazy reads it at that moment.
     */
    lateinit var factory: ViewModelFactory
    private val viewModel: DefaultReplySettingsViewModel by viewModels { factory }
    private val args: DefaultReplySettingsFragmentArgs by navArgs()
    private val debouncer: StateTransitionDebouncer = StateTransitionDebouncer(0L, 500L, lifecycle.coroutineScope)

    lateinit var itemsAdapter: DefaultReplySettingsAdapter
    lateinit var actionButton: ButtonView

    /**
     * The lambdas only touch viewModel when they are invoked, and the navigation delegate gets
     * providers rather than instances because viewLifecycleOwner does not exist yet while this
     * list is built at construction.
     */
    override val lifecycleDelegates: List<PermissionLauncher> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        GlobalExceptionDialogResultHandlerDelegate { result -> viewModel.onGlobalActionPerform(result) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before onCreate, makes factory ready for the first viewModel access in
        // setParams.
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = args.params
        // Runs on every fragment creation, so the view model is re-seeded from the navigation
        // arguments (and the opened event tracked) each time.
        viewModel.setParams(params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row clicks and radio-button and switch taps are forwarded to the view model, while the
        // second callback discards its argument.
        itemsAdapter = DefaultReplySettingsAdapter(
                ListItemCallbacks({ item -> viewModel.onListItemClicked(item) }),
                    { _ -> },
                    { item -> viewModel.onRadioButtonClicked(item) },
                    { item -> viewModel.onSwitchClicked(item) },
        )

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // The arrow leaves the screen the way the system back does.
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        actionButton = (this.view?.findViewById<View>(R.id.btn_action) as ButtonView).apply {
            setOnClickListener { viewModel.onActionPressed() }
        }

        (this.view?.findViewById<View>(R.id.rv_items) as RecyclerView).apply {
            setHasFixedSize(true)
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, each setItems update swaps rows without change animations.
            itemAnimator = null
            // The card decoration groups rows by the group of the item at each position.
            val lineOffsetsProvider = { position: Int -> itemsAdapter.items.getOrNull(position)?.group }
            // Decorations draw in the order they are added, so dividers come first and the card
            // outline last.
            addItemDecoration(LineDividerItemDecoration(context))
            addItemDecoration(SpaceOffsetDecoration())
            addItemDecoration(NestedCardItemDecoration(context, lineOffsetsProvider))
        }

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered anew on each onViewCreated instead of stacking up.
        viewModel.items.observe(viewLifecycleOwner) { items -> itemsAdapter.setItems(items) }
        viewModel.actionButton.observe(viewLifecycleOwner) { button -> actionButton.bindVs(button) }
        viewModel.action.observe(viewLifecycleOwner, EventObserver { event -> performAction(event) })
    }
}
