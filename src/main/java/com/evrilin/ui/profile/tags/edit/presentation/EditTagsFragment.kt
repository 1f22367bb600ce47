package com.evrilin.ui.profile.tags.edit.presentation

import analytics.AnalyticsTracker
import com.evrilin.analytics.marketing.MarketingAnalytics
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.x0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import callbacks.CallbackDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.common.presentation.menu.PopupMenuItemView
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.widget.EmptyView
import common.FragmentCallback
import common.MenuItemClickHandler
import decorations.ListItemDecoration
import app.billing.MultiHandler
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import edittags.EditTagsCallbacks
import app.dialog.args.EditTagsClickListener
import edittags.EditTagsProducer
import app.dialog.args.SearchTagsViewModel
import edittags.TagChangeListener
import events.EventObserver
import com.evrilin.ex.hideIme as hideKeyboard
import focus.FocusChangeHandler
import fragments.BaseFragment
import handlers.FragmentHandler
import itemcallbacks.ItemCallback
import keys.PageUserId
import signin.SwitchFunction0
import app.discard.DiscardChangesClickListener
import lists.setupList
import recycler.AdapterDelegatesManager
import sections.SectionDelegate
import sequenceitems.SequenceSingleSelectionDelegate
import app.inbox.SessionPrefs
import sorting.SortOrder
import sorting.SortOrders
import tagitems.TagSingleSelectionDelegate
import com.evrilin.android.ex.str as string

/**
 * Edits one user's tags on one page. Both ids come from params.
 */
class EditTagsFragment : BaseFragment(R.layout.fragment_edit_tags) {
    lateinit var factory: ViewModelFactory

    lateinit var analytics: AnalyticsTracker

    lateinit var marketingAnalytics: MarketingAnalytics

    private val params: EditTagsParams by MultiHandler(this, 18)

    /**
     * Built with factory, which is only assigned in onAttach, so first access must come after
     * attach. The earliest access is in onCreate.
     */
    val viewModel: SearchTagsViewModel by viewModels(factoryProducer = { factory })

    /**
     * Unsynchronized lazy, so read it from the main thread only.
     */
    val cachedValue by lazy(LazyThreadSafetyMode.NONE, EditTagsProducer(this, 1))

    private val delegateList = listOf(
        CallbackDelegate(this, SwitchFunction0(this, 17)),
        DiscardChangesClickListener(
            this,
            TagChangeListener(this, 5)
        ),
        CallbackDelegate(EditTagsProducer(this, 2), FragmentCallback(this, 19), FragmentHandler(this, 17))
    )

    override fun getDelegates() = delegateList

    /**
     * Read from params on every access rather than cached.
     */
    val pageId: Page.Id
        get() = params.pageId

    val userId: User.Id
        get() = params.userId

    lateinit var titleView: TextView
    lateinit var searchView: SearchView
    lateinit var searchMenuItem: MenuItem
    lateinit var sortMenuItem: PopupMenuItemView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var errorView: EmptyView

    lateinit var adapter: AdapterDelegatesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val pageId = pageId
        val userId = userId
        // The ids are set on the view model before anything is emitted, so work triggered by the
        // emissions below already sees them.
        viewModel.pageId = pageId
        viewModel.userId = userId
        val sortBy = viewModel.sortBy
        val sessionStore = viewModel.sessionStore
        // The sort order is stored per page.
        val key = pageId.asStringId() + ":tag:sortBy"
        val sessionPrefs = sessionStore as SessionPrefs
        // DATE_LAST_USED is the default given to parse for when no stored value applies. For a
        // page whose string id is "42", the key is "42:tag:sortBy".
        val savedSortBy = SortOrders.parse(sessionPrefs.storage.getString(key), SortOrders.of(SortOrder.DATE_LAST_USED))
        // The saved order is seeded before the inputs below are emitted, so the first load already
        // uses it.
        sortBy.updateState(null, savedSortBy)
        viewModel.pageIdInput.emit(pageId)
        viewModel.profileInput.emit(PageUserId(pageId, userId))
    }

    override fun onPause() {
        // The keyboard is closed before pausing so it does not stay open over the next screen.
        // searchView is set in onViewCreated, which runs first.
        hideKeyboard(searchView)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getView()?.findViewById<View>(R.id.toolbar) as Toolbar)
            .apply {
                titleView = findViewById(R.id.tv_title)
                setNavigationOnClickListener(EditTagsClickListener(this@EditTagsFragment, 0))
                setOnMenuItemClickListener(MenuItemClickHandler(this@EditTagsFragment, 20))
                searchMenuItem = menu.findItem(R.id.action_search)
                // The menu must give action_sort an action view of type PopupMenuItemView, or this
                // throws.
                sortMenuItem = (menu.findItem(R.id.action_sort).actionView!! as PopupMenuItemView)
                    .apply {
                        setOnClickListener(EditTagsClickListener(this@EditTagsFragment, 1))
                        setImageResource(R.drawable.ic_sort)
                        // The sort control shows only an icon, so this text is what accessibility
                        // services announce.
                        contentDescription = string(R.string.menu_sort)
                        setCallbacks(EditTagsCallbacks(this@EditTagsFragment, 0))
                    }
            }

        searchView = (getView()?.findViewById<View>(R.id.searchView) as SearchView)
            .apply {
                setOnQueryTextListener(MultiHandler(17, this@EditTagsFragment, this))
                setOnQueryTextFocusChangeListener(FocusChangeHandler(this@EditTagsFragment, 6))
            }

        recyclerView = (getView()?.findViewById<View>(R.id.list) as RecyclerView)
            .apply {
                // The list's own size does not change with its contents, which lets item updates
                // skip a relayout of the list.
                setHasFixedSize(true)
                setupList(this)
                val tagCallbacks = EditTagsCallbacks(this@EditTagsFragment, 1)
                val sequenceCallback = ItemCallback(this@EditTagsFragment, 24)
                // The same manager is set on the list and kept in the fragment field. Rows are
                // tags, sequences and section headers.
                adapter = AdapterDelegatesManager(
                    arrayOf(
                        TagSingleSelectionDelegate(tagCallbacks, 1),
                        SequenceSingleSelectionDelegate(sequenceCallback, 16),
                        SectionDelegate(R.layout.item_section_page_group)
                    )
                ).also { this@EditTagsFragment.adapter = it }
                h(ListItemDecoration())
                i(c0_2())
            }

        errorView = getView()?.findViewById<View>(R.id.content_error) as EmptyView

        progressBar = getView()?.findViewById<View>(R.id.content_loading) as ProgressBar

        x0_2.h(lifecycle)
        // All observers are tied to the view lifecycle. state and sortState use plain observers
        // and get the current value again when the view is recreated. Close, error and dialog go
        // through EventObserver.
        viewModel.state.observe(viewLifecycleOwner, Observer(TagChangeListener(this, 0)))
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver(TagChangeListener(this, 1)))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(TagChangeListener(this, 3)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(TagChangeListener(this, 2)))
        viewModel.sortState.observe(viewLifecycleOwner, Observer(TagChangeListener(this, 4)))
    }
}
