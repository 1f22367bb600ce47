/*
 * Shows a page's sequences for one user, lets the user filter them by search and toggle each one
 * on or off, and sends an analytics event for every search change and toggle. Injection in
 * onAttach supplies the factory that both view models need, and onCreate asks the view model to
 * load the list. The view model publishes sequencesState, which renderState turns into the
 * loading, empty, not-found, list or error view through a ProgressTimeLatch. Toggle failures and
 * navigation come back as events. An Unauthorized error from loading or toggling clears the
 * session and opens sign-in.
 */
package com.evrilin.ui.profile.sequences.edit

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
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoSequences
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.common.presentation.emptyview.bindSearchNotFound
import com.evrilin.data.api.ApiError
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.hideIme
import com.evrilin.ex.navigate
import com.evrilin.ex.openActivity
import com.evrilin.ex.showIme
import com.evrilin.ex.visible
import com.evrilin.ui.YouAreViewerDialogFragment
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import com.evrilin.ui.profile.sequences.edit.adapter.EditSequencesAdapter
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.ui.signout.SignOutViewModel
import com.evrilin.util.EventObserver
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import com.evrilin.widget.HideImeOnScrollListener
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Automation
import java.io.IOException
import timber.log.Timber
import javax.inject.Inject

class EditSequencesFragment : Fragment(R.layout.fragment_edit_sequences) {
    private val args: EditSequencesFragmentArgs by navArgs()

    /**
     * Both ids are read from the navigation arguments on every access, and the same pair is passed
     * to every load, toggle and analytics call.
     */
    private val pageId: Page.Id get() = args.pageId
    private val userId: User.Id get() = args.userId

    /**
     * Set in onAttach; the lazy view model delegates first read it in onCreate, which runs after
     * onAttach.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val vm: EditSequencesViewModel by viewModels { factory }
    /**
     * Scoped to the activity rather than this fragment, so it outlives this screen and is used
     * here only to clear the session.
     */
    private val signOutVm: SignOutViewModel by activityViewModels { factory }

    /**
     * Created enabled, and the shown code never disables it, so system back always goes to
     * vm.onBackPressed while the view is alive; any resulting navigation arrives through
     * vm.navigation.
     */
    private val backPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                vm.onBackPressed()
            }
        }
    }

    private lateinit var searchView: SearchView

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyView: EmptyView

    private lateinit var sequencesAdapter: EditSequencesAdapter

    /**
     * Rebuilt with each view; start is used only for the loading state and stop for every other
     * state.
     */
    private lateinit var emptyStateLatch: ProgressTimeLatch

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads only on first creation; on recreation with saved state the fragment just
        // re-observes sequencesState.
        if (savedInstanceState == null) {
            vm.loadSequences(pageId = pageId, userId = userId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { vm.onBackPressed() }
        searchView = view.findViewById<SearchView>(R.id.searchView).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Filtering already happened on each text change, so submitting only hides the
                // keyboard and consumes the event.
                override fun onQueryTextSubmit(query: String): Boolean {
                    hideIme(window = this@apply)
                    return true
                }

                // Runs on every keystroke, so a search is issued and an event is tracked for each
                // change; for example, typing "abc" sends three events with the typed text's
                // symbol count.
                override fun onQueryTextChange(newText: String): Boolean {
                    vm.search(newText)
                    analytics.trackEvent(
                        Automation.SearchSequenceEvent(
                            accountIdParam = pageId.toAccountIdParam(),
                            subIdParam = userId.toSubIdParam(),
                            symbolsCountParam = newText.toSymbolsCountParam()
                        )
                    )
                    return true
                }
            })
            // Opens the keyboard on whichever child of the search view actually holds focus.
            setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    showIme(target = view.findFocus())
                }
            }
        }
        recyclerView = view.findViewById<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            // For example, clicking a checked item gives isChecked=true, so selected=false and a
            // RemoveSequenceEvent is tracked; the event is sent before the request's outcome is
            // known, and failures arrive through selectSequenceFailed.
            sequencesAdapter = EditSequencesAdapter { sequence, isChecked ->
                // The item reports its current state, so a click toggles it
                val selected = !isChecked
                vm.onSelectedSequence(pageId, userId, sequence, selected)
                val automation = if (selected) {
                    Automation.AddSequenceEvent(
                        accountId = pageId.toAccountIdParam(),
                        subId = userId.toSubIdParam()
                    )
                } else {
                    Automation.RemoveSequenceEvent(
                        accountId = pageId.toAccountIdParam(),
                        subId = userId.toSubIdParam()
                    )
                }
                analytics.trackEvent(automation)
            }
            adapter = sequencesAdapter
            // With no item animator, rows updated by setItems redraw without change animations.
            itemAnimator = null
            addOnScrollListener(HideImeOnScrollListener())
        }
        emptyView = view.findViewById(R.id.content_error)
        loadingView = view.findViewById(R.id.content_loading)
        emptyStateLatch = ProgressTimeLatch(scope = lifecycleScope)

        val activity = requireActivity()
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // the same lazy instance is added again for a new view.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        observeResults()
    }

    private fun observeResults() {
        observeState()
        observeSelectSequenceFailure()
        observeNavigation()
    }

    override fun onPause() {
        // Hides the keyboard before the fragment leaves the foreground.
        hideIme(window = searchView)
        super.onPause()
    }

    private fun observeState() {
        // Null states are skipped, so the last rendered view stays as it is.
        vm.sequencesState.observe(viewLifecycleOwner) { state -> state?.let { renderState(state) } }
    }

    private fun observeSelectSequenceFailure() {
        // The event carries whether the failed toggle was an add, plus its error.
        vm.selectSequenceFailed.observe(viewLifecycleOwner, EventObserver { (isAddFail, throwable) ->
            when (throwable) {
                ApiError.Unauthorized -> {
                    val activity = requireActivity()
                    // The session is cleared before sign-in opens and this activity finishes,
                    // matching the Unauthorized handling in renderErrorState.
                    signOutVm.clearAll()
                    activity.openActivity<SignInActivity>()
                    activity.finish()
                }
                ApiError.Forbidden -> {
                    YouAreViewerDialogFragment().show(childFragmentManager, "dialog_forbidden")
                }
                else -> {
                    requireView().apply {
                        // For example, isAddFail=false selects remove_from_sequence_failed.
                        val message = when (isAddFail) {
                            true -> R.string.add_to_sequence_failed
                            false -> R.string.remove_from_sequence_failed
                        }
                        Snackbar.make(this, resources.getText(message), Snackbar.LENGTH_SHORT)
                            .apply { show() }
                    }
                }
            }
        })
    }

    private fun observeNavigation() {
        vm.navigation.observe(viewLifecycleOwner, EventObserver { action ->
            navigate(action)
        })
    }

    /**
     * checkAllMatched turns the when into an expression, so adding a UiState subtype without a
     * branch here fails to compile.
     */
    private fun renderState(state: UiState) {
        when (state) {
            UiState.Loading -> renderLoadingState()
            UiState.Empty -> renderEmptyState()
            UiState.NotFound -> renderNotFoundState()
            is UiState.Data -> renderDataState(state.sequences)
            is UiState.Error -> renderErrorState(state.ex)
        }.checkAllMatched
    }

    /**
     * An empty list with no search gets the no-sequences view; a search with no matches goes to
     * renderNotFoundState instead.
     */
    private fun renderEmptyState() {
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.gone()
            emptyView.bindNoSequences()
        }
    }

    private fun renderNotFoundState() {
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.gone()
            emptyView.bindSearchNotFound()
        }
    }

    private fun renderLoadingState() {
        emptyStateLatch.start {
            loadingView.visible()
            recyclerView.gone()
            emptyView.gone()
        }
    }

    /**
     * The list is handed to the adapter inside the stop block, together with the visibility
     * changes.
     */
    private fun renderDataState(sequences: List<SequenceWithState>) {
        emptyStateLatch.stop {
            loadingView.gone()
            recyclerView.visible()
            emptyView.gone()
            sequencesAdapter.setItems(sequences)
        }
    }

    /**
     * Both the list and the loader are hidden for every error; emptyView is bound only for
     * non-Unauthorized errors.
     */
    private fun renderErrorState(ex: Throwable) {
        emptyStateLatch.stop {
            recyclerView.gone()
            loadingView.gone()

            when (ex) {
                ApiError.Unauthorized -> {
                    val activity = requireActivity()
                    signOutVm.clearAll()
                    activity.openActivity<SignInActivity>()
                    activity.finish()
                }
                is IOException -> {
                    // Retry runs the same load with the same page and user ids.
                    emptyView.bindNoConnection { vm.loadSequences(pageId, userId) }
                }
                else -> {
                    // Only unexpected errors are logged; connection failures go to the
                    // no-connection view without logging.
                    Timber.w(ex, "Oops: edit sequences")
                    emptyView.bindOops { vm.loadSequences(pageId, userId) }
                }
            }
        }
    }
}
