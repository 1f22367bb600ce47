/*
 * Shows one page's conversation screen: a toolbar with the page name, avatar, mute icon and menu,
 * a horizontal row of story previews, and a two-tab pager of inbox and done conversations.
 * Dependencies are injected in onAttach from a user-scoped component, then onCreate hands the
 * navigation arguments to PageViewModel and asks the activity-scoped MainViewModel for the page.
 * onViewCreated binds the views, menu, story adapter, pager and tab mediator, and only then starts
 * the observers. These swap loading for content, show or hide the filters and stories, and redraw
 * the inbox tab title whenever the open-thread count or the selected tab changes.
 */
package com.evrilin.ui.page

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrilin.R
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.android.ex.color
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.filter
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.str
import com.evrilin.android.ex.txt
import com.evrilin.android.ex.visible
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.deeplink.DeeplinkHandlerFragmentDelegate
import com.evrilin.common.presentation.delegate.deeplink.DeeplinkReceiver
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.isMuted
import com.evrilin.ex.setNavigationIcon
import com.evrilin.ex.share
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.MainFragmentDirections
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.stories.previews.presentation.StoryPreviewsAdapter
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.widget.bindTo
import com.evrilin.widget.viewBinder
import com.evrilin.widget.adapter.header.HorizontalSpaceDecoration
import com.mobile.analytics.Analytics
import javax.inject.Inject

/**
 * Hands its lifecycle delegates to DelegatableFragment and receives deeplinks as a
 * DeeplinkReceiver.
 */
class PageFragment : DelegatableFragment(R.layout.fragment_page), DeeplinkReceiver {

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var prefs: UserPrefs

    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * pageViewModel lives with this fragment, while mainVm is shared with the activity, so page
     * data and mute results come from activity-wide state.
     */
    private val pageViewModel: PageViewModel by viewModels { factory }
    private val mainVm: MainViewModel by activityViewModels { factory }

    /**
     * Deeplinks passed to receiveDeeplink go through this delegate and end up in mainVm.
     */
    private val deeplinkHandlerDelegate = DeeplinkHandlerFragmentDelegate(this) {
        mainVm.onDeeplinkReceived(it)
    }

    /**
     * The list is built when the fragment is constructed, before injection. The navigation
     * delegate therefore gets pageViewModel through a lambda, because reading it now would need
     * the factory that is not yet set. A result without a GlobalAction under the key is ignored.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(
            this,
            "GLOBAL_EXCEPTION_DIALOG_KEY",
            {
                it.getParcelable<GlobalAction?>("GLOBAL_EXCEPTION_DIALOG_KEY")?.let {
                    pageViewModel.onGlobalActionPerform(it)
                }
            }
        ),
        NavigationObserverDelegate { pageViewModel },
        deeplinkHandlerDelegate
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a LoggedUserScopedActivity, or this cast throws.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider = application as DaggerComponentProvider
        // The user component is shared per user session and created only once
        val component = synchronized(UserComponent::class.java) {
            // The lookup and the create-and-put run under the same lock, so two fragments
            // attaching at once cannot each create their own component.
            provider.get(UserComponent::class.java)
                ?: application.appComponent.userComponent().create().also { provider.put(UserComponent::class.java, it) }
        }
        (component as UserComponent).inject(this)
    }

    private lateinit var emptyView: EmptyView
    private lateinit var loadingView: ProgressBar
    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager2
    /**
     * Set by the tab mediator callback for position 0. setInboxTextWithStyle reads it, so that
     * method must only run after the mediator is attached.
     */
    private lateinit var inboxTab: TabLayout.Tab

    private lateinit var filtersView: View

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarDivider: View

    private val args:PageFragmentArgs by navArgs()

    private val pageId: Page.Id
        get() = args.pageId

    private val userId: User.Id?
        get() = args.userId

    private var devSettingsMenuItem: MenuItem? = null
    private var settingsItem: MenuItem? = null
    private var shareBotMenuItem: MenuItem? = null

    private lateinit var storyPreviewsRv: RecyclerView
    private lateinit var pageMuteIcon: ImageView
    private lateinit var storyPreviewsAdapter: StoryPreviewsAdapter

    /**
     * Last count received from openThread. Zero means the inbox title is shown without a number.
     */
    private var openThreadCount: Int = 0

    // The filters view is shown only when both the page and the filter state are known
    private var filterVisibilityByPage: Boolean = false
    /**
     * Both flags start false, so the filters stay hidden until the page arrives and the filter
     * state is non-null.
     */
    private var filterVisibilityByState: Boolean = false

    /**
     * Array order sets the pager and tab positions: 0 is inbox and 1 is done.
     */
    private val tabInfos = arrayOf(
        TabInfo.Inbox,
        TabInfo.Done
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so recreating only the view (for example after returning from the back
        // stack) neither tracks nor re-requests the page.
        trackDialogListOpen(analytics, pageId)
        pageViewModel.setParams(pageId)
        // The channel and message ids are forwarded only when a user id was passed.
        userId?.let {
            pageViewModel.onLocalUserId(it, args.channelId, args.messageId)
        }
        mainVm.getPage(pageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabs = requireView().findViewById(R.id.tabs)
        filtersView = requireView().findViewById<View>(R.id.filters_view).apply {
            setOnClickListener {
                pageViewModel.onFiltersClicked()
            }
        }
        toolbar = requireView().findViewById(R.id.toolbar)
        storyPreviewsRv = requireView().findViewById(R.id.rv_story_preview)
        viewPager = requireView().findViewById(R.id.viewpager)
        emptyView = requireView().findViewById(R.id.content_error)
        loadingView = requireView().findViewById(R.id.content_loading)

        toolbarDivider = requireView().findViewById(R.id.appbar_divider)
        toolbarTitle = toolbar.findViewById(R.id.tv_page_name)
        pageMuteIcon = toolbar.findViewById(R.id.iv_page_mute)

        with(toolbar) {
            inflateMenu(R.menu.menu_page)
            shareBotMenuItem = menu.findItem(R.id.action_share_bot_link)
            settingsItem = menu.findItem(R.id.action_settings)
            devSettingsMenuItem = menu.findItem(R.id.action_dev_settings)
            // Returns true for the handled ids and false for any other item, so unknown items fall
            // through to other handlers.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_settings -> pageViewModel.onSettingsClicked()
                    R.id.action_share_bot_link -> {
                        trackDialogListShare(analytics, pageId)
                        // Does nothing until the page has loaded and has a link.
                        page?.link?.let { requireActivity().share(it, str(R.string.share_bot_link)) }
                    }
                    R.id.action_dev_settings -> navigate(MainFragmentDirections.navigateToDevSettings())
                    R.id.action_search -> navigate(MainFragmentDirections.navigateFromPageToSearchMessages(pageId))
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
            setNavigationOnClickListener { mainVm.onToolbarNavigationClick() }
        }
        // Called before any page exists, which hides the share and settings items until
        // observePage calls it again.
        updateMenu()

        storyPreviewsRv.setHasFixedSize(true)
        storyPreviewsRv.layoutManager = LinearLayoutManager(storyPreviewsRv.context, LinearLayoutManager.HORIZONTAL, false)
        storyPreviewsAdapter = StoryPreviewsAdapter(pageViewModel::onStoryClicked)
        // No change animations run when setItems replaces the previews.
        storyPreviewsRv.itemAnimator = null
        storyPreviewsRv.adapter = storyPreviewsAdapter
        storyPreviewsRv.addItemDecoration(HorizontalSpaceDecoration(storyPreviewsRv.dip2px(8)))

        // Tells the view model which conversations to show for tab 0 before the pager is set up.
        pageViewModel.onShowingConversationsChanged(tabInfos[0].payload)
        // Child pages use childFragmentManager and the view lifecycle, so they are torn down with
        // this view.
        viewPager.adapter = PagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            pageId,
            tabInfos
        )

        TabLayoutMediator(tabs, viewPager) { tab, position ->
            makeTab(tabInfos[position], tab)

            if (position == 0) {
                inboxTab = tab
            }
        }.attach()

        // On each page change, the view model gets that tab's payload and the inbox count is
        // recolored for the new position.
        viewPager.registerOnPageChangeCallback(TabSelectionTracker { tabPosition ->
            pageViewModel.onShowingConversationsChanged(tabInfos[tabPosition].payload)
            setInboxTextWithStyle(tabPosition)
        })

        waitingForConnection = requireView().findViewById(R.id.waiting_for_connect)

        observeResults()
    }

    override fun onStart() {
        super.onStart()
        pageViewModel.onStart()
    }

    override fun receiveDeeplink(deeplink: String) {
        deeplinkHandlerDelegate.receiveDeeplink(deeplink)
    }

    companion object {
        /**
         * Lets callers write PageFragment(args), which stores the arguments as the fragment's
         * bundle.
         */
        @JvmStatic operator fun invoke(args: PageFragmentArgs) = PageFragment().apply { arguments = args.toBundle() }
    }

    private var page: Page? = null

    private fun updateMenu() {
        val link = page?.link
        // The share item shows only for a non-null, non-blank link. The dev settings item is
        // always hidden here.
        shareBotMenuItem?.isVisible = link != null && link.isNotBlank()
        settingsItem?.isVisible = page != null
        devSettingsMenuItem?.isVisible = false
    }

    private fun observeResults() {
        observePage()
        observeMute()
        observeFilters()
        observeStoryPreviews()
        observeThreadCount()
    }

    private fun observeStoryPreviews() {
        pageViewModel.storyPreviews.observe(viewLifecycleOwner) {
            // A null value leaves the row as it was. An empty list hides it, and any other list
            // shows it and replaces the items.
            if (it != null) {
                if (it.isEmpty()) {
                    storyPreviewsRv.gone()
                } else {
                    storyPreviewsRv.visible()
                    storyPreviewsAdapter.setItems(it)
                }
            }
        }
    }

    private fun observeFilters() {
        pageViewModel.filters.observe(viewLifecycleOwner) {
            // A null value hides the view and leaves its activated state alone. For example, with
            // the page loaded and the value true, the view is visible and activated.
            filterVisibilityByState = it != null
            filtersView.visible { filterVisibilityByPage && filterVisibilityByState }
            if (it != null) {
                filtersView.isActivated = it
            }
        }
    }

    private fun observePage() {
        // mainVm is shared by the activity and can hold another page, so only emissions for this
        // pageId are handled. A null page is skipped.
        mainVm.page
            .filter { it.id == pageId }
            .observe(viewLifecycleOwner) { page ->
                if (page == null) return@observe
                this.page = page
                // The count goes to pageViewModel. This fragment updates openThreadCount only from
                // what pageViewModel publishes in openThread.
                pageViewModel.onOpenThreadCountChanged(page.openThreadCount)
                // The first matching page replaces the loading spinner and error view with the
                // tabs and pager.
                loadingView.gone()
                toolbarDivider.visible()
                tabs.visible()
                viewPager.visible()
                emptyView.gone()
                filterVisibilityByPage = true
                filtersView.visible { filterVisibilityByPage && filterVisibilityByState }

                toolbarTitle.text = page.name
                pageMuteIcon.bindTo(viewBinder({ page.isMuted }))

                toolbar.setNavigationIcon(page.avatarUrl, R.drawable.avatar_fallback)

                // check if open threads count label appropriately
                setInboxTextWithStyle(tabPosition = viewPager.currentItem)
                updateMenu()
            }
    }

    private fun observeMute() {
        // EventObserver wraps the mute result. Only a failure gives feedback here, as a long
        // snackbar.
        mainVm.mute.observe(viewLifecycleOwner, EventObserver { result ->
            if (result.isFailure) {
                val view = requireView()
                Snackbar.make(view, view.txt(R.string.page_mute_failed), Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun observeThreadCount() {
        // A non-null count is stored and the title redrawn for the tab currently shown. A null
        // count keeps the previous number.
        pageViewModel.openThread.observe(viewLifecycleOwner) {
            if (it != null) {
                openThreadCount = it
                setInboxTextWithStyle(tabPosition = viewPager.currentItem)
            }
        }
    }

    private fun makeTab(tabInfo: TabInfo, tab: TabLayout.Tab) {
        (inflate(R.layout.tab_button, tabs) as TextView)
            .apply {
                text = txt(tabInfo.titleResId)
                tab.customView = this
            }
    }

    private lateinit var waitingForConnection: View

    /**
     * Starts from the plain title. When openThreadCount is nonzero it appends a space and the
     * count, colored with the given tab's inboxNumColorRes. For example, a count of 3 shows the
     * title followed by " 3" with only the 3 colored. A count of 0 shows the title alone.
     */
    private fun setInboxTextWithStyle(tabPosition: Int) {
        var inboxTitle: CharSequence = txt(R.string.title_conversations_open)
        val tabTextView: TextView = inboxTab.customView as TextView
        // The color depends on the selected tab rather than on the inbox tab, so the number
        // changes color when the user switches to done.
        val color: Int = color(tabInfos[tabPosition].inboxNumColorRes)
        if (openThreadCount != 0) {
            inboxTitle = SpannableStringBuilder(inboxTitle).apply {
                append(" ")
                append(openThreadCount.toString(),
                    ForegroundColorSpan(color),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        tabTextView.text = inboxTitle
    }

}
