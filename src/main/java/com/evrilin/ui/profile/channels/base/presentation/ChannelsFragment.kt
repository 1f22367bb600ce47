/*
 * Shows the user's channels in a list inside a parent profile screen, sharing that parent's
 * UserProfileViewModel. Adapter callbacks forward clicks to the view model, which pushes back the
 * channel list and one-off actions that this fragment observes and performs. Menu,
 * edit-confirmation and unsubscribe-confirmation results are received through fragment-result
 * listeners attached to the parent fragment and handed to the view model. The injector must fill
 * navigator in onAttach, before the view model is first touched.
 */
package com.evrilin.ui.profile.channels.base.presentation

import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import android.os.Parcelable
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import app.common.singleton.StateTransitionDebouncer
import app.decor.SpaceOffsetDecoration
import app.decoration.LineDividerItemDecoration
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import kotlin.LazyThreadSafetyMode
import com.evrilin.common.presentation.infoitem.InfoItemCallbacks
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.performAction
import com.evrilin.ui.confirmation.presentation.ConfirmationResult
import com.evrilin.ui.profile.channels.base.presentation.vs.ChannelCallbacks
import com.evrilin.util.EventObserver
import com.evrilin.di.userScopedInjector

class ChannelsFragment : BaseFragment(R.layout.fragment_profile_channels) {

    // Shared with the parent profile screen.
    private val viewModel: UserProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { navigator },
    )

    /**
     * Set by userScopedInjector in onAttach and used as the view model factory, so the view model
     * must not be read before onAttach.
     */
    lateinit var navigator: ViewModelFactory

    private val clickThrottle = StateTransitionDebouncer(0L, 1000L, lifecycle.coroutineScope)

    /**
     * Built on first use from onViewCreated on the main thread, hence no locking; item, right-icon
     * and long clicks go to the view model, and the info item opens the opt-in info.
     */
    private val adapter: ChannelsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChannelsAdapter(
            ChannelCallbacks(
                onItemClick = viewModel::onChannelClicked,
                onRightIconClick = viewModel::onChannelRightIconClicked,
                onLongClick = viewModel::onChannelLongClicked,
            ),
            InfoItemCallbacks(onItemClick = { viewModel.onOptInInfoClicked() }),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the view is missing or R.id.list is not a RecyclerView.
        val list = this.view?.findViewById<View>(R.id.list) as RecyclerView
        list.setHasFixedSize(true)
        list.addItemDecoration(SpaceOffsetDecoration())
        list.addItemDecoration(LineDividerItemDecoration(list.context))
        list.adapter = adapter
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed while the shared view model lives on.
        viewModel.channels.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { performAction(it) })

        // The listeners sit on the parent fragment, so results must be set on the parent's
        // fragment manager under these keys; each new view re-registers and replaces the listener
        // for the same key.
        requireHost(parentFragment) { "Parent fragment is required" }
            .listenForResult<Action>("channel_menu") { viewModel.onMenuItemSelected(it) }
        requireHost(parentFragment) { "Parent fragment is required" }
            .listenForResult<ConfirmationResult>("confirm_channel_edit") { viewModel.onEditChannelConfirmation(it) }
        requireHost(parentFragment) { "Parent fragment is required" }
            .listenForResult<Action>("confirm_unsubscribe") { viewModel.onUnsubscribeChannelConfirmationResult(it) }
    }
}

/**
 * Wraps requireNotNull, so a null fragment throws IllegalArgumentException carrying the lazy
 * message.
 */
private fun requireHost(fragment: Fragment?, lazyMessage: () -> Any): Fragment = requireNotNull(fragment, lazyMessage)

// Results come back keyed by their request key (GlobalNavigationAction.BackWithResult: bundleOf(key to result)).
private inline fun <reified T : Parcelable> Fragment.listenForResult(key: String, crossinline onResult: (T) -> Unit) {
    // The value is read from the bundle under the request key itself, so a result bundled under
    // another key yields null and the callback is skipped.
    setFragmentResultListener(key) { requestKey, bundle ->
        BundleCompat.getParcelable(bundle, requestKey, T::class.java)?.let { onResult(it) }
    }
}
