/*
 * Shows one user's profile screen. The avatar and name come from the navigation params straight
 * away, while the view model loads the full profile. The fragment is injected in onAttach before
 * onCreate first touches the lazily built view model, which then receives the page and user ids.
 * Fragment results from dialogs and edit screens each go to a view model handler, and most of
 * those handlers reload or update the profile. Every loaded profile makes bindProfile rebuild the
 * tab list, pager adapter and tab mediator, and the action button follows the selected tab.
 */
package com.evrilin.ui.profile.base.presentation

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.evrilin.common.navigation.deeplinkParams as args
import com.evrilin.di.userScopedInjector
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.evrilin.R
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.design.value.bindText
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.sequences.edit.EditSeqsResult
import com.evrilin.ui.profile.tags.edit.domain.EditTagsResult
import com.evrilin.ui.action.Action
import com.evrilin.widget.EmptyView
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import events.EventObserver
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.BackPressedDelegate
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.ex.loadAvatar as loadImage
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.android.material.tabs.TabLayoutMediator
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoTags
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.data.api.ApiError
import com.evrilin.ex.formatAsTimeOfTheDay
import hirondelle.date4j.DateTime
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber
import com.evrilin.domain.entity.asTitleTextValue as toTextValue

class UserProfileFragment : BaseFragment(R.layout.fragment_subscriber_profile) {

    /**
     * The viewModels delegate builds the view model with this factory, so it must be injected
     * before the first access to viewModel in onCreate.
     */
    @Inject
    lateinit var presenterFactory: ViewModelFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * These views are looked up in onViewCreated, and the state is observed only after that, so
     * renderState can rely on all of them being assigned.
     */
    private lateinit var loadingView: ProgressBar
    private lateinit var errorView: EmptyView
    private lateinit var viewPager: ViewPager2
    /**
     * A new adapter replaces this one on every loaded profile, because the tab list can change
     * between loads.
     */
    private lateinit var pagerAdapter: PagerAdapter
    /** Kept so the next loaded profile detaches it before a new one is attached. */
    private var tabLayoutMediator: TabLayoutMediator? = null
    lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    lateinit var collapsedToolbarContent: View
    lateinit var avatarView: ImageView
    lateinit var nameView: TextView
    private lateinit var timeView: TextView
    private lateinit var fab: FloatingActionButton

    /**
     * The view model is created lazily on first access, scoped to this fragment, and built with
     * presenterFactory.
     */
    private val viewModel by viewModels<UserProfileViewModel> { presenterFactory }

    /**
     * Read through the deeplinkParams delegate; the ids and the SimpleUser used for the header all
     * come from here.
     */
    private val params: UserProfileParams by args()

    /**
     * These getters read params on every access, so the result listeners and retries always use
     * the ids the screen was opened with.
     */
    private val pageId: Page.Id
        get() = params.pageId

    private val userId: User.Id
        get() = params.userId

    // Shows the collapsed toolbar content once the app bar is fully collapsed
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        collapsedToolbarContent.isVisible = -verticalOffset >= appBarLayout.totalScrollRange
    }

    /**
     * Back goes through the view model (it returns the channels-affected flag); navigation is
     * observed with the view lifecycle.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedDelegate(false) { viewModel.onBackPressed() },
        GlobalExceptionDialogResultHandlerDelegate { action -> viewModel.onGlobalActionPerform(action) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation),
    )

    /**
     * The confirm dialog is the only action handled here; every other navigation action is passed
     * to the shared navigate helper.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            // Shown from the child manager, where its result is listened for.
            UserProfileNavigationAction.ShowConfirmDeleteUserDataDialog -> ConfirmDeleteUserDataDialog().show(childFragmentManager, null)
            else -> navigate(action)
        }
    }

    /**
     * Injection must run before onCreate, because onCreate reads viewModel and that needs the
     * injected factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profileViewModel = viewModel
        val pageId = this.pageId
        val userId = this.userId
        // Sets the ids on the profile and channels view models and starts the profile load (the
        // channels arrive with the loaded profile).
        profileViewModel.setParams(pageId, userId)
    }

    /**
     * Each lookup casts to a non-null type, so a layout without one of these ids throws here
     * instead of failing later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        viewPager = this.view?.findViewById<View>(R.id.viewpager) as ViewPager2
        toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        tabLayout = this.view?.findViewById<View>(R.id.tabs) as TabLayout
        collapsedToolbarContent = this.view?.findViewById<View>(R.id.content_collapsed_toolbar) as View
        fab = this.view?.findViewById<View>(R.id.fab_action) as FloatingActionButton
        timeView = this.view?.findViewById<View>(R.id.tv_user_time) as TextView

        (this.view?.findViewById<View>(R.id.appBar) as AppBarLayout)
            .addOnOffsetChangedListener(offsetChangedListener)

        avatarView = this.view?.findViewById<View>(R.id.iv_user_avatar) as ImageView
        // Both avatars load from the params, not the loaded profile, so the header is filled
        // before any state arrives; the expanded view uses the 120dp placeholder and the collapsed
        // view the 40dp one.
        avatarView.loadImage(params.user.avatarUrl, R.drawable.ic_avatar_round_120dp)
        (this.view?.findViewById<View>(R.id.iv_user_avatar_collapsed) as ImageView)
            .loadImage(params.user.avatarUrl, R.drawable.ic_avatar_round_40dp)

        nameView = this.view?.findViewById<View>(R.id.tv_user_name) as TextView
        // The expanded and collapsed name views get the same text value, made from params.user.
        nameView.bindText(params.user.toTextValue())
        (this.view?.findViewById<View>(R.id.tv_user_name_collapsed) as TextView)
            .bindText(params.user.toTextValue())

        // Going through the activity's dispatcher lets the registered BackPressedDelegate route
        // the press to the view model.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_profile)
        // Every menu item leads to the same view model call, whatever the item, and returning true
        // marks the click as handled.
        toolbar.setOnMenuItemClickListener { item ->
            viewModel.onOptionsMenuClick()
            true
        }

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, so
        // renderState never touches views from an earlier view instance.
        viewModel.state.observe(viewLifecycleOwner) { state -> renderState(state) }

        // Each key must match the request key the dialog sets its result with; each result goes to
        // its own view model handler.
        setFragmentResultListener("profile_remove_tag") { requestKey, result ->
            BundleCompat.getParcelable(result, "tag", UserTagDto::class.java)?.let { viewModel.selectTag(pageId, userId, it, false) }
        }

        // As with tag removal, this reads a fixed "sequence" key, not the request key; the
        // listeners below read their value under the request key itself.
        setFragmentResultListener("profile_remove_sequence") { requestKey, result ->
            BundleCompat.getParcelable(result, "sequence", SequenceSpecDto::class.java)?.let { viewModel.selectSequence(pageId, userId, it, false) }
        }

        // The edited value itself is not passed on; only its presence triggers the handler, and a
        // missing or null parcelable does nothing.
        setFragmentResultListener("edit_system_field") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, SufBo::class.java)?.let { viewModel.onSystemFieldEdited() }
        }

        // Any returned CufBo triggers a full profile reload, not a local update.
        setFragmentResultListener("edit_cuf") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, CufBo::class.java)?.let { viewModel.loadUserProfile(pageId, userId) }
        }

        // getBoolean gives false when the key is missing, so a result without the flag does not
        // reload.
        setFragmentResultListener("edit_cufs") { requestKey, result ->
            if (result.getBoolean(requestKey)) viewModel.loadUserProfile(pageId, userId)
        }

        // The action may be null when the bundle lacks it, and it is passed to the view model as
        // it is.
        setFragmentResultListener("user_profile_menu") { requestKey, result ->
            viewModel.onProfileMenuItemSelected(BundleCompat.getParcelable(result, requestKey, UserProfileAction::class.java))
        }

        // Registered on the child manager, because observeNavigation shows the confirm dialog
        // there; the bundle is ignored, so any result under this key counts as confirmation.
        childFragmentManager.setFragmentResultListener("confirm_clear_field", this) { requestKey, result ->
            viewModel.onDeleteUserDataConfirmed()
        }

        // Results without an EditSeqsResult under the request key are dropped.
        setFragmentResultListener("edit_seqs") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, EditSeqsResult::class.java)?.let { viewModel.onSeqsEdited(it) }
        }

        setFragmentResultListener("edit_tags") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, EditTagsResult::class.java)?.let { viewModel.onTagsEdited(it) }
        }
    }

    /**
     * Every branch except Idle sets the visibility of the loading view, the pager and the error
     * view itself, so the outcome never depends on the previous state.
     */
    private fun renderState(state: ProfileUiState) {
        when (state) {
            // Idle changes nothing, so whatever was shown before stays on screen.
            ProfileUiState.Idle -> Unit
            // Loading: the loading view is the only one left visible.
            ProfileUiState.Loading -> {
                loadingView.isVisible = true
                viewPager.isVisible = false
                tabLayout.isVisible = false
                errorView.isVisible = false
            }
            // Empty: loading, pager and tabs are hidden before the no-tags state fills the error view.
            ProfileUiState.Empty -> {
                loadingView.isVisible = false
                viewPager.isVisible = false
                tabLayout.isVisible = false
                errorView.isVisible = true
                errorView.bindNoTags()
            }
            // On failure the pager, tabs and loading view are hidden before an empty state is
            // shown; every retry reloads the profile.
            is ProfileUiState.Error -> {
                viewPager.isVisible = false
                tabLayout.isVisible = false
                loadingView.isVisible = false
                errorView.isVisible = true
                // BadRequest is matched first and logged, but its retry is the same as the
                // fallback's; an IOException, such as a dropped connection, gets the no-connection
                // state instead.
                when (val error = state.ex) {
                    is ApiError.BadRequest -> {
                        Timber.i(error, "BadRequest: load user profile [tags tab]")
                        errorView.bindOops { viewModel.loadUserProfile(pageId, userId) }
                    }
                    is IOException -> errorView.bindNoConnection { viewModel.loadUserProfile(pageId, userId) }
                    else -> errorView.bindOops { viewModel.loadUserProfile(pageId, userId) }
                }
            }
            is ProfileUiState.Data -> bindProfile(state.profile)
        }
    }

    /**
     * Runs on every Data state, so everything it attaches has to replace what the previous run
     * attached rather than add to it.
     */
    private fun bindProfile(profile: com.evrilin.ui.profile.base.domain.bo.UserProfileBo) {
        loadingView.isVisible = false
        viewPager.isVisible = true
        errorView.isVisible = false
        // TimeZone.getTimeZone falls back to GMT for an id it does not know, so an unknown zone
        // still shows a time, labelled with the raw id.
        val timeZoneId = profile.timezone
        val userDateTime = DateTime.now(TimeZone.getTimeZone(timeZoneId))
        timeView.isVisible = true
        timeView.text = getString(R.string.user_time, userDateTime.formatAsTimeOfTheDay(Locale.getDefault()), timeZoneId)

        // Tab order is Info, optional Extra (Shopify), Tags, optional Sequences, Fields. Positions
        // shift with the optional tabs, so the listener, adapter and mediator all share this one
        // list.
        val tabs = ArrayList<TabInfo>()
        // The first tab is always Channels. With both optional tabs present the positions are 0
        // Channels, 1 Shopify, 2 Tags, 3 Sequences and 4 Fields; with neither they are 0 Channels,
        // 1 Tags and 2 Fields.
        tabs.add(TabInfo.Channels(pageId, userId))
        if (profile.shopifyFields != null) {
            tabs.add(TabInfo.Shopify)
        }
        tabs.add(TabInfo.Tags(pageId, userId, FabInfo(R.drawable.ic_add_tag, viewModel::onFabPressedForTags)))
        if (profile.sequences != null) {
            tabs.add(TabInfo.Sequences(pageId, userId, FabInfo(R.drawable.ic_sequences, viewModel::onFabPressedForSeqs)))
        }
        tabs.add(TabInfo.Fields(pageId, userId, FabInfo(R.drawable.ic_custom_field, viewModel::onFabPressedForFields)))

        tabLayout.isVisible = true
        // Without this, listeners from earlier loads would still look up positions in their own
        // old tab lists, and a selection would call bindFab several times.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tab built without a FabInfo gives null here, which hides the button.
            override fun onTabSelected(tab: TabLayout.Tab) = bindFab(tabs[tab.position].fabInfo)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Detach the previous tab mediator before attaching a new one.
        tabLayoutMediator?.detach()
        // Giving the adapter the same tabs list keeps page positions matched with the tab titles
        // and with the action button lookup.
        pagerAdapter = PagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabs)
        viewPager.adapter = pagerAdapter
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(tabs[position].titleResId)
        }.also { it.attach() }
        // Sets the button for the page already shown, without waiting for a selection event;
        // getOrNull returns null when currentItem is past the end of a shorter list, for example 3
        // with only three tabs, and the button is then hidden.
        bindFab(tabs.getOrNull(viewPager.currentItem)?.fabInfo)
    }

    /** The action button follows the selected tab: shown with its icon and click, or hidden. */
    private fun bindFab(fabInfo: FabInfo?) {
        if (fabInfo == null) {
            fab.hide()
        } else {
            fab.setImageResource(fabInfo.icon)
            // Setting a new listener replaces the old one, so only the latest tab's action runs on
            // a click.
            fab.setOnClickListener { fabInfo.click() }
            fab.show()
        }
    }
}
