package com.evrilin.ui.profile.base.presentation

import actions.ActionObserver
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
import fragments.BaseFragment
import fragments.FragmentObserver
import com.evrilin.ex.loadAvatar as loadImage
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import observers.FlowObserver
import pager.UserProfilePagerAdapter
import com.evrilin.domain.entity.asTitleTextValue as toTextValue

class UserProfileFragment : BaseFragment(R.layout.fragment_subscriber_profile) {

    @Inject
    lateinit var presenterFactory: ViewModelFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private lateinit var loadingView: ProgressBar
    private lateinit var errorView: EmptyView
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerAdapter: UserProfilePagerAdapter
    lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    lateinit var collapsedToolbarContent: View
    lateinit var avatarView: ImageView
    lateinit var nameView: TextView
    private lateinit var timeView: TextView
    private lateinit var fab: FloatingActionButton

    /**
     * The factory is assigned in onAttach, so this must not be read before then.
     */
    private val viewModel by viewModels<UserProfileViewModel> { presenterFactory }

    private val params: UserProfileParams by args()

    private val pageId: Page.Id
        get() = params.pageId

    private val userId: User.Id
        get() = params.userId

    // Shows the collapsed toolbar content once the app bar is fully collapsed
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        collapsedToolbarContent.isVisible = -verticalOffset >= appBarLayout.totalScrollRange
    }

    /**
     * State is tied to the fragment lifecycle, navigation to the view lifecycle.
     */
    override val observers: List<FragmentObserver> = listOf(
        FlowObserver(this) { viewModel.state },
        ActionObserver(this) { action: Action -> viewModel.onAction(action) },
        FlowObserver({ viewModel.navigation }, { viewLifecycleOwner }, ::observeNavigation),
    )

    private fun observeNavigation(action: NavigationAction) {
        navigate(action)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a BaseLogoutActivity, or this cast throws.
        userScopedInjector.inject(this)
    }

    /**
     * This runs on every fragment creation, so the ids are reassigned and the channels load
     * repeats each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profileViewModel = viewModel
        val pageId = this.pageId
        val userId = this.userId
        // Sets the ids on the profile and channels view models and starts the profile load (the
        // channels arrive with the loaded profile).
        profileViewModel.setParams(pageId, userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every lookup below requires the layout to contain the id with that exact view type, or
        // the cast throws.
        errorView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        viewPager = this.view?.findViewById<View>(R.id.viewpager) as ViewPager2
        // The adapter gets the fragment's lifecycle scope, not the view's.
        pagerAdapter = UserProfilePagerAdapter(lifecycle.coroutineScope)
        toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        tabLayout = this.view?.findViewById<View>(R.id.tabs) as TabLayout
        collapsedToolbarContent = this.view?.findViewById<View>(R.id.content_collapsed_toolbar) as View
        fab = this.view?.findViewById<View>(R.id.fab_action) as FloatingActionButton
        timeView = this.view?.findViewById<View>(R.id.tv_user_time) as TextView

        (this.view?.findViewById<View>(R.id.appBar) as AppBarLayout)
            .addOnOffsetChangedListener(offsetChangedListener)

        avatarView = this.view?.findViewById<View>(R.id.iv_user_avatar) as ImageView
        // The avatar and name come from the arguments, so the header needs no loaded state.
        avatarView.loadImage(params.user.avatarUrl, R.drawable.ic_avatar_round_120dp)
        (this.view?.findViewById<View>(R.id.iv_user_avatar_collapsed) as ImageView)
            .loadImage(params.user.avatarUrl, R.drawable.ic_avatar_round_40dp)

        nameView = this.view?.findViewById<View>(R.id.tv_user_name) as TextView
        nameView.bindText(params.user.toTextValue())
        (this.view?.findViewById<View>(R.id.tv_user_name_collapsed) as TextView)
            .bindText(params.user.toTextValue())

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_profile)
        // Returning true marks every menu item as handled, whatever the view model does with it.
        toolbar.setOnMenuItemClickListener { item ->
            viewModel.onOptionsMenuClick()
            true
        }

        (this.view?.findViewById<View>(R.id.toolbar) as Toolbar)
            .setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Each key must match the request key the dialog sets its result with; each result goes to
        // its own view model handler.
        setFragmentResultListener("profile_remove_tag") { requestKey, result ->
            BundleCompat.getParcelable(result, "tag", UserTagDto::class.java)?.let { viewModel.selectTag(pageId, userId, it, false) }
        }

        setFragmentResultListener("profile_remove_sequence") { requestKey, result ->
            BundleCompat.getParcelable(result, "sequence", SequenceSpecDto::class.java)?.let { viewModel.selectSequence(pageId, userId, it, false) }
        }

        setFragmentResultListener("edit_system_field") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, SufBo::class.java)?.let { viewModel.onSystemFieldEdited() }
        }

        setFragmentResultListener("edit_cuf") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, CufBo::class.java)?.let { viewModel.loadUserProfile(pageId, userId) }
        }

        setFragmentResultListener("edit_cufs") { requestKey, result ->
            if (result.getBoolean(requestKey)) viewModel.loadUserProfile(pageId, userId)
        }

        setFragmentResultListener("user_profile_menu") { requestKey, result ->
            viewModel.onProfileMenuItemSelected(BundleCompat.getParcelable(result, requestKey, UserProfileAction::class.java))
        }

        // Unlike the others, this listens on childFragmentManager, so its dialog must be shown
        // from the child manager.
        childFragmentManager.setFragmentResultListener("confirm_clear_field", this) { requestKey, result ->
            viewModel.onDeleteUserDataConfirmed()
        }

        setFragmentResultListener("edit_seqs") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, EditSeqsResult::class.java)?.let { viewModel.onSeqsEdited(it) }
        }

        setFragmentResultListener("edit_tags") { requestKey, result ->
            BundleCompat.getParcelable(result, requestKey, EditTagsResult::class.java)?.let { viewModel.onTagsEdited(it) }
        }
    }
}
