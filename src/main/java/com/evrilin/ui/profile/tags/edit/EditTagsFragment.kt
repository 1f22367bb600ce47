/*
 * Shows a searchable list of tags for one user on one page and lets the person create tags and add
 * or remove them from that user, with the real work done by EditTagsViewModel. The first load is
 * requested in onCreate, and onViewCreated then wires the search box, the adapter callbacks and
 * back handling before subscribing to the view model's LiveData. The list state is drawn through a
 * ProgressTimeLatch: loading calls start and every other state calls stop. Failures, navigation
 * and newly created tags arrive through EventObserver callbacks. An Unauthorized error in any path
 * clears the session through the activity-scoped SignOutViewModel, opens sign-in and finishes the
 * activity.
 */
package com.evrilin.ui.profile.tags.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoTags
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.data.api.ApiError
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.UserTag
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.hideIme
import com.evrilin.ex.navigate
import com.evrilin.ex.openActivity
import com.evrilin.ex.showIme
import com.evrilin.ex.visible
import com.evrilin.ui.YouAreViewerDialogFragment
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.edit.adapter.EditTagsAdapter
import com.evrilin.ui.profile.tags.edit.adapter.UiTag
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.ui.signout.SignOutViewModel
import com.evrilin.util.EventObserver
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import com.evrilin.widget.HideImeOnScrollListener
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Automation
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class EditTagsFragment : Fragment(R.layout.fragment_edit_tags) {

    /**
     * Both ids are read from the navigation arguments on every access, and every load, search,
     * create and select call passes them.
     */
    internal val pageId: Page.Id get() = args.pageId
    internal val userId: User.Id get() = args.userId

    /**
     * Injection has to happen here, before onCreate, because vm and signOutVm are built lazily
     * from the injected factory, and onCreate touches vm.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading only when there is no saved state avoids a second request after a configuration
        // change, because the viewModels instance survives it and its tagsState is observed again
        // in onViewCreated.
        if (savedInstanceState == null) {
            vm.loadTags(pageId, userId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            // The toolbar's up button goes through the same view model call as system back, so the
            // result arrives as a vm.navigation event.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                vm.onBackPressed()
            }
            with(findViewById<SearchView>(R.id.searchView)) {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submitting only hides the keyboard. Filtering already happened on each text
                    // change, and returning true marks the event handled.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        hideIme(this@with)
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Every change, including clearing to an empty query, runs a search and
                        // tracks an event carrying the query's symbol count.
                        vm.search(newText)
                        analytics.trackEvent(
                            Automation.SearchTagEvent(
                                pageId.toAccountIdParam(),
                                userId.toSubIdParam(),
                                newText.toSymbolsCountParam()
                            )
                        )
                        return true
                    }
                })
                setOnQueryTextFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // findFocus returns whichever view inside the search view actually holds
                        // focus, and the keyboard is shown for that view.
                        showIme(v.findFocus())
                    }
                }
                // Kept so that onPause can hide the keyboard and the create callback can clear the
                // query.
                searchView = this
            }

            with(findViewById<RecyclerView>(R.id.list)) {
                setHasFixedSize(true)
                tagsAdapter = EditTagsAdapter(
                    {
                        // With submit set to true, this also triggers onQueryTextChange with an
                        // empty string, which runs search("") and tracks a search event, and then
                        // onQueryTextSubmit, which hides the keyboard. All of this happens before
                        // createTag is called.
                        searchView.setQuery("", true)
                        vm.createTag(pageId, it)
                        analytics.trackEvent(
                            Automation.CreateTagEvent(
                                pageId.toAccountIdParam(),
                                userId.toSubIdParam(),
                                ScreenName.EditTags.toParam()
                            )
                        )
                    },
                    { tag: TagSpecWithState, isSelected: Boolean ->
                        val addTag = isSelected.not()
                        vm.onSelectedTag(pageId, userId, UserTag(tag.id, tag.name), addTag)
                        analytics.trackEvent(
                            if (addTag) {
                                Automation.AddTagEvent(pageId.toAccountIdParam(), userId.toSubIdParam())
                            } else {
                                Automation.RemoveTagEvent(pageId.toAccountIdParam(), userId.toSubIdParam())
                            }
                        )
                    }
                ).also { adapter = it }
                // Turns off item animations, so list replacements from setItems are not animated.
                itemAnimator = null
                recyclerView = this
                addOnScrollListener(HideImeOnScrollListener())
            }

            emptyView = findViewById(R.id.content_error)
            loadingView = findViewById(R.id.content_loading)
            // The latch runs on the fragment's lifecycleScope rather than on the view's.
            emptyStateLatch = ProgressTimeLatch(lifecycleScope = lifecycleScope)
        }
        // The callback is enabled from the start, so system back always goes to vm.onBackPressed.
        // Binding it to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        // Must run after the views above are assigned, since the render methods use them.
        // Observers bound to viewLifecycleOwner are added again each time the view is created.
        observeResults()
    }

    private fun observeResults() {
        observeExistingTagsState()
        observeCreateTagFailure()
        observeSelectTagFailure()
        observeCreateTagSuccess()
        observeNavigation()
    }

    override fun onPause() {
        hideIme(searchView)
        super.onPause()
    }

    private fun observeExistingTagsState() {
        vm.tagsState.observe(viewLifecycleOwner) {
            // Null values are ignored, so the current views stay as they are.
            if (it != null) {
                renderExistingTagsState(it)
            }
        }
    }

    private fun observeSelectTagFailure() {
        vm.selectTagFailed.observe(viewLifecycleOwner, EventObserver {
            // The event pairs the direction with the error, so the snackbar can say whether adding
            // or removing failed.
            val (addTag, throwable) = it
            when (throwable) {
                // Forbidden opens a dialog instead of showing a snackbar.
                ApiError.Forbidden -> YouAreViewerDialogFragment().show(
                    childFragmentManager,
                    "dialog_forbidden"
                )
                // The stored session is cleared before sign-in opens, and finish removes this
                // screen from the back stack.
                ApiError.Unauthorized -> requireActivity().run {
                    signOutVm.clearAll()
                    openActivity<SignInActivity>()
                    finish()
                }
                else -> with(requireView()) {
                    Snackbar.make(
                        this,
                        resources.getText(if (addTag) R.string.add_tag_failed else R.string.remove_tag_failed),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    private fun observeCreateTagSuccess() {
        vm.createTagSuccess.observe(viewLifecycleOwner, EventObserver {
            // A newly created tag is selected for the user straight away. This path tracks no
            // AddTagEvent; only the CreateTagEvent from the adapter callback is sent.
            vm.onSelectedTag(pageId, userId, it, true)
        })
    }

    private fun observeNavigation() {
        vm.navigation.observe(viewLifecycleOwner, EventObserver {
            navigate(it)
        })
    }

    private fun observeCreateTagFailure() {
        vm.createTagFailed.observe(viewLifecycleOwner, EventObserver { throwable ->
            when (throwable) {
                ApiError.Forbidden -> with(requireView()) {
                    Snackbar.make(
                        this,
                        resources.getText(R.string.dialog_forbidden_request_title),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                ApiError.Unauthorized -> requireActivity().run {
                    signOutVm.clearAll()
                    openActivity<SignInActivity>()
                    finish()
                }
                is ApiError.BadRequest -> {
                    Timber.w(throwable, "BadRequest: create tag")
                    // The limit dialog is shown only when the error carries info with a non-null
                    // spec. Otherwise the error is only logged and the user sees nothing.
                    throwable.info?.let { info ->
                        if (info.spec != null) {
                            analytics.trackEvent(
                                Automation.NeedProToCreateTagEvent(
                                    pageId.toAccountIdParam(),
                                    userId.toSubIdParam()
                                )
                            )
                            // This tag string has the same value as DIALOG_ERROR.
                            TagsLimitReachedDialogFragment().show(childFragmentManager, "dialog_error")
                        }
                    }
                }
                else -> with(requireView()) {
                    Snackbar.make(
                        this,
                        resources.getText(R.string.create_tag_failed),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    private fun renderExistingTagsState(state: UiState) {
        when (state) {
            // Idle leaves whatever is on screen untouched.
            UiState.Idle -> Unit
            UiState.Loading -> renderExistingTagsLoadingState()
            UiState.Empty -> renderExistingTagsEmptyState()
            is UiState.Data -> renderExistingTagsDataState(state.tags)
            is UiState.Error -> renderExistingTagsErrorState(state.ex)
        }.checkAllMatched
    }

    private fun renderExistingTagsErrorState(throwable: Throwable) {
        // Every error branch hides the list and the progress bar first. The Forbidden and
        // Unauthorized branches leave the empty view as it was.
        emptyStateLatch.stop {
            recyclerView.gone()
            loadingView.gone()
            when (throwable) {
                ApiError.Forbidden -> with(requireView()) {
                    Snackbar.make(
                        this,
                        resources.getText(R.string.dialog_forbidden_request_title),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                ApiError.Unauthorized -> requireActivity().run {
                    signOutVm.clearAll()
                    openActivity<SignInActivity>()
                    finish()
                }
                is IOException -> {
                    // The retry action in the empty view calls loadTags again, which sends the
                    // state back through Loading.
                    emptyView.bindNoConnection {
                        vm.loadTags(pageId, userId)
                    }
                }
                else -> {
                    Timber.w(throwable, "Oops: edit tags")
                    emptyView.bindOops {
                        vm.loadTags(pageId, userId)
                    }
                }
            }
        }
    }

    private fun renderExistingTagsDataState(tags: List<UiTag>) {
        // Data shows only the list and hands the ready UiTag list to the adapter.
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.visible()
            emptyView.gone()
            tagsAdapter.setItems(tags)
        }
    }

    private fun renderExistingTagsLoadingState() {
        // Loading is the only state that calls start on the latch; Data, Empty and Error all call
        // stop.
        emptyStateLatch.start {
            loadingView.visible()
            recyclerView.gone()
            emptyView.gone()
        }
    }

    private fun renderExistingTagsEmptyState() {
        // Empty hides both the list and the progress bar, and lets bindNoTags configure the empty
        // view.
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.gone()
            emptyView.bindNoTags()
        }
    }

    /**
     * Created once per fragment without synchronization, and the same instance is registered again
     * with each new view lifecycle in onViewCreated.
     */
    private val backPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                vm.onBackPressed()
            }
        }
    }

    /**
     * All of these are assigned in onViewCreated and then read by the listeners, observers and
     * onPause set up from there.
     */
    private lateinit var searchView: SearchView
    private lateinit var tagsAdapter: EditTagsAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: EmptyView
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyStateLatch: ProgressTimeLatch

    private val args: EditTagsFragmentArgs by navArgs()

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * signOutVm is scoped to the activity so clearAll acts on the activity's shared instance,
     * while vm belongs to this fragment alone.
     */
    internal val signOutVm: SignOutViewModel by activityViewModels { factory }
    internal val vm: EditTagsViewModel by viewModels { factory }

    companion object {
        const val DIALOG_ERROR = "dialog_error"
    }
}
