/*
 * Shows the one-time-notification items for the page and user given in the navigation arguments,
 * and returns the one the user taps to the parent fragment. The fragment-scoped view model loads
 * the list and publishes a UiState, which renderState turns into exactly one visible view out of
 * loading spinner, list or empty view. Loading goes through emptyStateLatch.start, and every final
 * state goes through emptyStateLatch.stop. Errors are mapped to sign-out, a permissions hint, a
 * no-connection view or a generic view, and the last three offer a retry or a how-to action.
 * Injection in onAttach must run before the view models are first read in onCreate.
 */
package com.evrilin.ui.conversation.contenttype.otn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoOtnPermissions
import com.evrilin.common.presentation.emptyview.bindNoOtns
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.data.api.ApiError
import com.evrilin.di.LoggedUserScopedActivity
import com.evrilin.di.userInjector
import com.evrilin.domain.entity.OtnBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.checkAllMatched
import com.evrilin.ex.gone
import com.evrilin.ex.navigate
import com.evrilin.ex.visible
import com.evrilin.ui.conversation.contenttype.TabbedSelectContentTypeFragmentDirections
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.ui.signout.SignOutViewModel
import com.evrilin.util.EventObserver
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.widget.EmptyView
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Otn
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * The list, empty view, spinner and latch are bound in onViewCreated, so render methods are only
 * valid while the view exists.
 */
class SelectOtnFragment : Fragment(R.layout.fragment_select_otn) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var otnAdapter: OtnAdapter

    private lateinit var emptyView: EmptyView
    private lateinit var loadingView: ProgressBar
    private lateinit var emptyStateLatch: ProgressTimeLatch

    /**
     * Both fields are filled by the user injector in onAttach, and the view model delegates below
     * read factory lazily, so no view model may be touched before that.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics

    /**
     * pageId and userId re-read the arguments bundle on every access, so retries always reload
     * with the same ids.
     */
    private val args: SelectOtnFragmentArgs by navArgs()
    internal val pageId: Page.Id
        get() = args.pageId
    internal val userId: User.Id
        get() = args.userId

    /**
     * The view model is created on first access, which is in onCreate. vm is scoped to this
     * fragment, while signOutVm is shared with anything else in the same activity that asks for
     * SignOutViewModel.
     */
    internal val vm by viewModels<SelectOtnViewModel> { factory }
    internal val signOutVm by activityViewModels<SignOutViewModel> { factory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads while the view model has no state yet. After a configuration change the
        // fragment-scoped view model keeps its state, so the list is not fetched again.
        val current = vm.state.value
        if (current == null || current == UiState.Idle) vm.loadOtnList(pageId, userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = (this.view?.findViewById<View>(R.id.list) as RecyclerView).apply {
            setHasFixedSize(true)
            adapter = OtnAdapter(
                proFeatureItemCallbacks = InfoBannerCallbacks(
                    onActionClick = { vm.onProFeatureBannerActionClicked() }
                ),
                itemClick = { otn: OtnBo ->
                    parentFragment?.setFragmentResult("msg_otn", bundleOf("otn" to otn))
                    findNavController().navigateUp()
                }
            ).also { otnAdapter = it }
            // With no item animator, setItems swaps the list contents without change animations.
            itemAnimator = null
        }
        recyclerView = list
        emptyView = this.view?.findViewById<View>(R.id.content_error) as EmptyView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as ProgressBar

        emptyStateLatch = ProgressTimeLatch(scope = lifecycleScope)

        observeState()
        observeNavigation()
    }

    private fun observeState() {
        // Bound to the view lifecycle, so a recreated view registers a fresh observer and redraws
        // from the latest state. Null values are ignored.
        vm.state.observe(viewLifecycleOwner, Observer { state ->
            state?.let { renderState(it) }
        })
    }

    private fun observeNavigation() {
        vm.navigation.observe(viewLifecycleOwner, EventObserver {
            navigate(it)
        })
    }

    private fun renderState(state: UiState) {
        when (state) {
            UiState.Idle -> {}
            UiState.Loading -> renderLoadingState()
            UiState.Empty -> renderEmptyState()
            is UiState.Data -> renderDataState(state.otns)
            is UiState.Error -> renderErrorState(state.ex)
        }.checkAllMatched
    }

    /**
     * The empty view's action records an analytics event for this page before opening the how-to
     * screen for the same pageId.
     */
    private fun renderEmptyState() = emptyStateLatch.stop {
        loadingView.gone()
        recyclerView.gone()
        emptyView.bindNoOtns {
            analytics.trackEvent(Otn.HowTo.RequestEvent(pageId.toAccountIdParam()))
            navigate(
                TabbedSelectContentTypeFragmentDirections.navigateToHowToSetUpOtn(pageId)
            )
        }
    }

    private fun renderLoadingState() = emptyStateLatch.start {
        loadingView.visible()
        recyclerView.gone()
        emptyView.gone()
    }

    private fun renderDataState(otns: List<Any>) = emptyStateLatch.stop {
        loadingView.gone()
        recyclerView.visible()
        emptyView.gone()
        otnAdapter.setItems(otns)
    }

    /**
     * The checks run in order: Unauthorized is matched by equality, BadRequest by type and then
     * its spec title, then IOException, and anything else falls to the generic view. For example,
     * a BadRequest with title "oneTimeNotifyNotApproved" shows the permissions hint, while a
     * BadRequest with another or null title shows the generic view with retry.
     */
    private fun renderErrorState(ex: Throwable) = emptyStateLatch.stop {
        recyclerView.gone()
        loadingView.gone()
        when {
            ex == ApiError.Unauthorized -> {
                // Session is no longer valid: clear user data and return to sign-in
                val signOut = signOutVm
                val activity = requireActivity()
                // User data is cleared before sign-in starts, and finishing this activity stops
                // back navigation from returning to this screen.
                signOut.clearAll()
                activity.startActivity(Intent(activity, SignInActivity::class.java), null)
                activity.finish()
            }
            ex is ApiError.BadRequest -> {
                Timber.w(ex, "BadRequest: select otn")
                when (ex.info?.spec?.title) {
                    "oneTimeNotifyNotApproved" -> emptyView.bindNoOtnPermissions {
                        analytics.trackEvent(Otn.HowTo.GetPermissionEvent(pageId.toAccountIdParam()))
                        navigate(
                            TabbedSelectContentTypeFragmentDirections.navigateToHowToActivateOtn()
                        )
                    }
                    else -> emptyView.bindOops { vm.loadOtnList(pageId, userId) }
                }
            }
            ex is IOException -> {
                // Retry calls loadOtnList again, which can publish Loading and run the latch start
                // path once more.
                emptyView.bindNoConnection { vm.loadOtnList(pageId, userId) }
            }
            else -> {
                Timber.w(ex, "Oops: select otn")
                emptyView.bindOops {
                    vm.loadOtnList(pageId, userId)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        operator fun invoke(args: SelectOtnFragmentArgs): SelectOtnFragment =
            SelectOtnFragment().apply { arguments = args.toBundle() }
    }
}
