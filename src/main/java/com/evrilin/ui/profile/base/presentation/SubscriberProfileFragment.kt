/*
 * Hosts a subscriber profile screen in three lifecycle steps. On attach it fetches or creates a
 * shared feature component and takes a view model factory and an image loader from it. On create
 * it hands page and subscriber ids to the view model and its channels view model, then starts the
 * loads. On view creation it binds the header, toolbar, tabs and pager, filling the header
 * straight from the parcelled subscriber summary. Tags, sequences and fields arrive from view
 * model streams into the pager adapter, while results from other screens go through keyed
 * listeners to view model handlers.
 */
package com.evrilin.ui.profile.base.presentation

import activity.ActivityHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import appbar.AppBarOffsetListener
import args.params
import base.AdapterDelegate
import base.BaseFragment
import binding.FragmentBinding
import callback.CallbackDelegate
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.android.ex.InsetsListener
import com.evrilin.android.ex.ViewModelFactory
import com.evrilin.design.value.setFullName
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SubscriberBo
import com.evrilin.ui.action.Action
import com.evrilin.widget.EmptyView
import component.FeatureComponent
import delegate.ProfileDelegate
import di.appComponent
import di.evriLinApplication
import formatting.getFullName
import image.loadImage
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loader.ImageLoader
import pager.ProfilePagerAdapter
import results.EventObserver
import results.ResultBus

class SubscriberProfileFragment : BaseFragment(R.layout.fragment_subscriber_profile) {

    /**
     * Set in onAttach, and the viewModels factory lambda below reads it, so viewModel must not be
     * touched before attach.
     */
    lateinit var fragmentComponent: ViewModelFactory
    lateinit var imageLoader: ImageLoader

    /**
     * Lazy: built through the factory on first access and kept across configuration changes by the
     * view model store.
     */
    val viewModel: SubscriberProfileViewModel by viewModels { fragmentComponent }
    private val params: SubscriberProfileParams by params()

    val appBarOffsetListener = AppBarOffsetListener(this)
    /**
     * Built at construction, but each lambda reads viewModel or viewLifecycleOwner only when
     * invoked, so building the list does not force the view model before onAttach.
     */
    val adapterDelegates: List<AdapterDelegate> = listOf(
        ProfileDelegate(this) { viewModel },
        CallbackDelegate(this) { action: Action -> viewModel.onAction(action) },
        ProfileDelegate({ viewModel.navigation }, { viewLifecycleOwner }, ::observeNavigation),
    )
    /**
     * These view fields are assigned in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: ProgressBar
    lateinit var errorView: EmptyView
    lateinit var viewPager: ViewPager2
    lateinit var pagerAdapter: ProfilePagerAdapter
    lateinit var toolbar: Toolbar
    lateinit var tabLayout: TabLayout
    lateinit var collapsedToolbarContent: View
    lateinit var avatarView: ImageView
    lateinit var nameView: TextView
    lateinit var timeView: TextView
    lateinit var actionButton: FloatingActionButton
    lateinit var binding: FragmentBinding

    /**
     * Both ids are forwarded from the parcelled params on every read.
     */
    val pageId: Page.Id
        get() = params.pageId

    val subscriberId: SubscriberBo.Id
        get() = params.subscriberId

    override fun getAdapterDelegates(): List<AdapterDelegate> =
        adapterDelegates

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        val application: EvriLinApplication = (activity as ActivityHolder).evriLinApplication()
        // The class object is both the lock and the cache key, so two fragments attaching at once
        // cannot both build and store a component: the first stores it, and later ones get the
        // same instance back.
        val componentClass = FeatureComponent::class.java
        // The component is created once and cached in the application
        val component = synchronized(componentClass) {
            var instance = application.getComponent(componentClass)
            if (instance == null) {
                instance = application.appComponent().profileComponent().featureComponent()
                application.putComponent(componentClass, instance)
            }
            instance
        } as FeatureComponent
        fragmentComponent = component.viewModelFactory()
        imageLoader = component.parentComponent.imageLoaderProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are copied into both view models before either load starts.
        val profileViewModel = viewModel
        val pageId = this.pageId
        val subscriberId = this.subscriberId
        profileViewModel.pageId = pageId
        profileViewModel.subscriberId = subscriberId
        val channelsViewModel = profileViewModel.channelsViewModel
        channelsViewModel.subscriberId = subscriberId
        channelsViewModel.pageId = pageId
        val channelsRepository = channelsViewModel.channelsRepository
        // The single getChannels call runs in the channels view model's scope, so it outlives the
        // fragment's views and ends only when that view model is cleared. Because onCreate runs
        // again on recreation while the view model survives, both loads repeat each time.
        flow { emit(channelsRepository.getChannels(subscriberId)) }
            .onEach { channels -> channelsViewModel.onChannelsLoaded(channels) }
            .launchIn(channelsViewModel.viewModelScope)
        profileViewModel.loadProfile(pageId, subscriberId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is the view passed in here, and each cast throws if the id is absent or the
        // view has another type.
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar
        viewPager = this.view?.findViewById<View>(R.id.viewpager) as ViewPager2
        // The adapter is given the fragment's own lifecycle scope rather than the view
        // lifecycle's.
        pagerAdapter = ProfilePagerAdapter(lifecycle.coroutineScope)
        toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        tabLayout = this.view?.findViewById<View>(R.id.tabs) as TabLayout

        collapsedToolbarContent = this.view?.findViewById<View>(R.id.content_collapsed_toolbar) as View
        actionButton = (this.view?.findViewById<View>(R.id.fab_action) as FloatingActionButton).apply {
            // The layout's bottom margin, or 0 when the params carry no margins, is read before
            // the insets listener is attached and is passed to it together with 0.
            val defaultBottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)
                ?.bottomMargin
                ?: 0
            ViewCompat.setOnApplyWindowInsetsListener(
                this,
                InsetsListener(defaultBottomMargin, 0)
            )
        }

        timeView = this.view?.findViewById<View>(R.id.tv_user_time) as TextView

        (this.view?.findViewById<View>(R.id.appBar) as AppBarLayout)
            .addOnOffsetChangedListener(appBarOffsetListener)

        // The expanded and collapsed avatars get placeholders sized to each, and both names come
        // from params, so the header fills without waiting on the profile load.
        avatarView = (this.view?.findViewById<View>(R.id.iv_user_avatar) as ImageView).apply {
            loadImage(params.subscriber.avatarUrl, R.drawable.ic_avatar_round_120dp)
        }

        (this.view?.findViewById<View>(R.id.iv_user_avatar_collapsed) as ImageView).let {
            it.loadImage(params.subscriber.avatarUrl, R.drawable.ic_avatar_round_40dp)
        }

        nameView = (this.view?.findViewById<View>(R.id.tv_user_name) as TextView).apply {
            setFullName(params.subscriber.getFullName())
        }
        (this.view?.findViewById<View>(R.id.tv_user_name_collapsed) as TextView).apply {
            setFullName(params.subscriber.getFullName())
        }

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_profile)
        // Returning true marks every menu click as handled.
        toolbar.setOnMenuItemClickListener { item ->
            viewModel.onMenuItemClick(item.itemId)
            true
        }

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { viewModel.onNavigationClick() }

        // Inside with, bare handler calls resolve to the view model, so
        // this@SubscriberProfileFragment is needed to pass the fragment as the owner.
        with(viewModel) {
            // The pager content is driven by observers tied to viewLifecycleOwner, so they stop
            // when the view is destroyed.
            tags.observe(viewLifecycleOwner) { state -> pagerAdapter.setTags(state) }
            // Each string key selects the results delivered to the matching view model handler.
            ResultBus.setResultListener(this@SubscriberProfileFragment, "profile_remove_tag") { result ->
                onRemoveTagResult(result)
            }
            sequences.observe(viewLifecycleOwner, EventObserver { state -> pagerAdapter.setSequences(state) })
            ResultBus.setResultListener(this@SubscriberProfileFragment, "profile_remove_sequence") { result ->
                onRemoveSequenceResult(result)
            }
            fields.observe(viewLifecycleOwner, EventObserver { state -> pagerAdapter.setFields(state) })
            ResultBus.setResultListener(this@SubscriberProfileFragment, "edit_system_field") { result ->
                onSystemFieldEdited(result)
            }
            ResultBus.setResultListener(this@SubscriberProfileFragment, "edit_cuf") { result ->
                onCustomFieldEdited(result)
            }
            ResultBus.setResultListener(this@SubscriberProfileFragment, "edit_cufs") { result ->
                onCustomFieldsEdited(result)
            }
            ResultBus.setResultListener(this@SubscriberProfileFragment, "user_profile_menu") { result ->
                onProfileMenuResult(result)
            }
            // Unlike the others, this listener sits on the child fragment manager, so only results
            // set there under this key reach the handler, and only while the fragment is at least
            // STARTED.
            childFragmentManager.setFragmentResultListener(
                "confirm_clear_field",
                this@SubscriberProfileFragment
            ) { _, result -> onClearFieldConfirmed(result) }
            ResultBus.setResultListener(this@SubscriberProfileFragment, "edit_seqs") { result ->
                onSequencesEdited(result)
            }
            ResultBus.setResultListener(this@SubscriberProfileFragment, "edit_tags") { result ->
                onTagsEdited(result)
            }
        }
    }
}
