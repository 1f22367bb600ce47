/*
 * Hosts the automation step editor screen: it binds the layout's list, toolbar, loading, error,
 * success and publish views to an AutomationHostViewModel and passes user actions and fragment
 * results to it. The view model is built lazily from the deeplink params through the factory
 * field, so factory must be set before the first getViewModel call; onAttach runs the injector
 * before any view exists. onViewCreated looks up the views, attaches the step adapter and its
 * decorations, then observes LiveData with the view lifecycle. Gallery picks arrive through
 * onActivityResult, while back presses, the toolbar icon and discard confirmations all end in view
 * model calls.
 */
package com.evrilin.ui.automations.host.base.presentation

import androidx.compose.runtime.livedata.observeAsState
import com.evrilin.design.item.list.ListItemCallbacks
import com.evrilin.ui.automations.host.base.presentation.adapter.AutomationStepsAdapter
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockCallbacks
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text.AutomationTextBlockCallbacks
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput.AutomationUserInputBlockCallback
import com.mobile.analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher
import com.evrilin.common.presentation.delegate.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.design.base.decoration.arrow.ArrowItemDecoration
import com.bumptech.glide.c_2
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam as toAnalyticsParam
import com.evrilin.common.navigation.NavIcon
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.base.presentation.vs.AutomationHostVs
import com.mobile.analytics.generated.HostScreen
import com.mobile.analytics.generated.IsImageSelectedParam
import events.EventObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.design.base.group.card.NestedCardItemDecoration
import app.decor.SpaceOffsetDecoration
import app.common.singleton.StateTransitionDebouncer
import kotlin.LazyThreadSafetyMode

/**
 * The layout passed to the base class is the one whose ids onViewCreated looks up.
 */
class AutomationHostFragment : BaseFragment(R.layout.fragment_automation_host) {

    /**
     * Read through deeplinkParams; viewModelLazy and the flow builder callback read it on first
     * use, not at construction.
     */
    internal val params: AutomationHostParams by deeplinkParams()
    /**
     * Scoped to this fragment's viewModelStore, so the view model outlives view recreation and
     * configuration changes. The factory lambda runs only when the store holds no instance yet,
     * and it reads the lateinit factory, which must be set by then.
     */
    private val viewModelLazy = ViewModelLazy(
        AutomationHostViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { factory.create(params) } } },
        { CreationExtras.Empty }
    )
    internal val throttler = StateTransitionDebouncer(0L, 500L, lifecycle.coroutineScope)

    /**
     * The lazy belongs to the fragment, not its view, so one adapter is reused when the view is
     * recreated. NONE skips locking, so the first access must come from a single thread; here that
     * is onViewCreated on the main thread.
     */
    internal val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Every row callback goes to the view model's one adapter-click handler.
        AutomationStepsAdapter(
            listItemCallbacks = ListItemCallbacks(onClick = { getViewModel().processAdapterClick(it) }),
            rightSwitchCallbacks = { getViewModel().processAdapterClick(it) },
            textBlockCallbacks = AutomationTextBlockCallbacks(
                onClick = { getViewModel().processAdapterClick(it) },
                onLongClick = {}, // the block's context menu opens on its own
                onButtonClick = { getViewModel().processAdapterClick(it) },
                onContextItemClick = { getViewModel().processAdapterClick(it) },
            ),
            onMessageBlockTypeClick = { getViewModel().processAdapterClick(it) },
            imageBlockCallbacks = AutomationImageBlockCallbacks(
                onClick = { getViewModel().processAdapterClick(it) },
                onLongClick = { getViewModel().processAdapterClick(it) },
                onContextItemClick = { getViewModel().processAdapterClick(it) },
            ),
            userInputBlockCallback = AutomationUserInputBlockCallback(
                onClick = { getViewModel().processAdapterClick(it) },
                onLongClick = {},
                onContextItemClick = { getViewModel().processAdapterClick(it) },
            ),
            // The flow builder is the web view of this flow (as the load error opens it; no other body is shown).
            onOpenInFlowBuilderClick = { getViewModel().openWebView(params.flowNs.orEmpty()) },
        )
    }

    /**
     * Built at construction, so each delegate takes lambdas and resolves the view model and
     * viewLifecycleOwner only when it fires. viewLifecycleOwner cannot be read before the view
     * exists.
     */
    override val lifecycleDelegates: List<PermissionLauncher> = listOf(
        BackPressedFragmentDelegate(this) {
            // The same call as the toolbar navigation click set in onViewCreated.
            getViewModel().onClose()
            // onClose decides between back navigation and the discard dialog, so the press is
            // consumed here.
            false
        },
        DiscardChangesDialogResultHandlerDelegate {
            // Both this delegate and the confirm_discard_changes listener in onViewCreated end in
            // processDiscardChanges.
            getViewModel().processDiscardChanges()
        },
        NavigationObserverDelegate({ getViewModel() }, { viewLifecycleOwner })
    )

    /**
     * Not set in this class; the first getViewModel call throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var factory: AutomationHostViewModel.Factory
    /**
     * Separate from the view model's analytics, which onActivityResult uses for its events.
     */
    lateinit var analytics: Analytics
    /**
     * The view fields are assigned in onViewCreated, and reading them earlier throws.
     * swipeRefreshLayout and loadingView are internal, so other code in the module can reach them.
     */
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    internal lateinit var loadingView: View
    private lateinit var errorView: ComposeView
    private lateinit var toolbar: Toolbar
    private lateinit var publishButton: ComposeView
    private lateinit var contentContainer: LinearLayout

    /**
     * Returns the same instance after the first call. Callbacks and observers here call this each
     * time instead of holding the view model.
     */
    internal fun getViewModel(): AutomationHostViewModel = viewModelLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the gallery request code is handled; any other request code is ignored.
        when (requestCode) {
            // image picked from the gallery
            100 -> {
                // On RESULT_OK, a null intent or a null Uri tracks nothing and leaves
                // pendingImageTarget set.
                if (resultCode == Activity.RESULT_OK){
                    data?.data?.let {
                        val viewModel = getViewModel()
                        viewModel.analytics.track(
                            HostScreen.SendMessageNode.ImageGallery.ClosedEvent(
                                viewModel.pageId.toAnalyticsParam(),
                                IsImageSelectedParam(c_2.q(true))
                            )
                        )
                        // The stored target is read before it is cleared, so the Uri goes to the
                        // block that started the pick. Clearing it afterwards keeps a later pick
                        // from reusing that target.
                        viewModel.onImageSelected(viewModel.pendingImageTarget, it)
                        viewModel.pendingImageTarget = null
                    }
                } else {
                    // Cancel or any other non-OK code tracks the closed event with false in place
                    // of true and keeps pendingImageTarget as it was.
                    val viewModel = getViewModel()
                    viewModel.analytics.track(
                        HostScreen.SendMessageNode.ImageGallery.ClosedEvent(
                            viewModel.pageId.toAnalyticsParam(),
                            IsImageSelectedParam(c_2.q(false))
                        )
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach. Injection here comes before onViewCreated and so before the
        // first getViewModel calls made there.
        userScopedInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses this.view, which is the view argument at this point. The as cast throws if an id is
        // missing or belongs to another view type.
        contentContainer = this.view?.findViewById<View>(R.id.content_data) as LinearLayout
        swipeRefreshLayout = this.view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        recyclerView = this.view?.findViewById<View>(R.id.list) as RecyclerView
        loadingView = this.view?.findViewById<View>(R.id.content_loading) as View
        errorView = this.view?.findViewById<View>(R.id.content_error) as ComposeView
        // The composition is disposed when the view leaves the window, not when the view lifecycle
        // ends.
        errorView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        publishButton = this.view?.findViewById<View>(R.id.btn_publish) as ComposeView
        publishButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        // loading is true only when progress holds true, so null before the first value counts as
        // false. The composable reads progress as state and recomposes as it changes.
        publishButton.setContent { PublishButton(onClick = getViewModel()::onPublishClick, loading = getViewModel().progress.observeAsState().value == true) }

        val nav = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        // BACK and CLOSE only change the icon; either click goes to onClose below.
        when(params.navIcon) {
            NavIcon.BACK -> nav.setNavigationIcon(R.drawable.ic_arrow_left)
            NavIcon.CLOSE -> nav.setNavigationIcon(R.drawable.ic_close)
        }
        val textView = nav.findViewById<TextView>(R.id.tv_screen_title)
        // For example, EDIT with a null flowName shows the same default title as CREATION.
        textView.text = when(params.editMode) {
            EditMode.CREATION -> nav.context.getString(R.string.automation_host_screen_title)
            EditMode.EDIT -> params.flowName ?: nav.context.getString(R.string.automation_host_screen_title)
        }
        toolbar = nav
        recyclerView.adapter = adapterLazy.value
        // Declares that the list's own size does not depend on adapter changes, so item updates do
        // not relayout the list itself.
        recyclerView.setHasFixedSize(true)
        // Decorations draw in the order they are added: spacing, then card grouping, then arrows.
        recyclerView.addItemDecoration(SpaceOffsetDecoration())
        // Grouping follows the group of the adapter's item at each position, from the same adapter
        // instance set above.
        recyclerView.addItemDecoration(NestedCardItemDecoration(recyclerView.context) { position ->
            adapterLazy.value.items.getOrNull(position)?.group
        })
        recyclerView.addItemDecoration(ArrowItemDecoration(recyclerView.context))
        swipeRefreshLayout.apply {
            setColorSchemeColors(context.getColor(R.color.neutral_300))
            setOnRefreshListener { getViewModel().processSwipeRefresh() }
            // Pull to refresh starts disabled, so the listener can fire only after other code
            // enables the layout. The isRefreshing observer below stops the spinner.
            isEnabled = false
        }
        toolbar.setNavigationOnClickListener { getViewModel().onClose() }
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again on the next onViewCreated without stacking.
        getViewModel().items.observe(viewLifecycleOwner, Observer {
            adapterLazy.value.setItems(it)
        })
        // Each key is passed unchanged to processResult, which decides by the key. The key must
        // match the one the sending screen uses with setFragmentResult.
        listenResult(this, "unsupported_nodes") { bundle ->
            getViewModel().processResult("unsupported_nodes", bundle)
        }
        listenResult(this, "unpublished_changes") { bundle ->
            getViewModel().processResult("unpublished_changes", bundle)
        }
        getViewModel().progress.observe(viewLifecycleOwner, Observer {
            // progress drives both this overlay and the publish button's loading state.
            loadingView.isVisible = it
        })
        getViewModel().isRefreshing.observe(viewLifecycleOwner, Observer {
            swipeRefreshLayout.isRefreshing = it
        })
        getViewModel().messages.observe(viewLifecycleOwner, EventObserver<String> { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })
        // Later values also override the container visibility set by the success handler below.
        getViewModel().isContentVisible.observe(viewLifecycleOwner, Observer {
            contentContainer.isVisible = it
        })
        // The first save of a new automation shows the success content in place of the steps; its done action goes back
        // with the result as a later save does (onFlowSaved), and its edit action shows the steps again.
        val successView = this.view?.findViewById<View>(R.id.content_success) as ComposeView
        // Each event replaces the success composition. onDoneClick reads getCurrentFlow at click
        // time, not when the event arrived.
        getViewModel().successScreenEvents.observe(viewLifecycleOwner, EventObserver<AutomationHostVs.Success> { state ->
            contentContainer.isVisible = false
            publishButton.isVisible = false
            successView.isVisible = true
            successView.setContent {
                AutomationHostSuccessContent(state, onEditAutomationClick = {
                    successView.isVisible = false
                    contentContainer.isVisible = true
                    publishButton.isVisible = true
                }, onDoneClick = { getViewModel().onFlowSaved(getViewModel().getCurrentFlow()) })
            }
        })
        // Registered on childFragmentManager, unlike listenResult, which uses the parent manager.
        // Only a result set through this fragment's child manager reaches it.
        childFragmentManager.setFragmentResultListener("confirm_discard_changes", this) { _, _ ->
            getViewModel().processDiscardChanges()
        }
        listenResult(this, "default_reply_settings") { bundle ->
            getViewModel().processResult("default_reply_settings", bundle)
        }
        listenResult(this, "edit_keyword") { bundle ->
            getViewModel().processResult("edit_keyword", bundle)
        }
        listenResult(this, "result_feed_comment") { bundle ->
            getViewModel().processResult("result_feed_comment", bundle)
        }
        listenResult(this, "edit_conversation_starter") { bundle ->
            getViewModel().processResult("edit_conversation_starter", bundle)
        }
        listenResult(this, "text_block") { bundle ->
            getViewModel().processResult("text_block", bundle)
        }
        listenResult(this, "user_input") { bundle ->
            getViewModel().processResult("user_input", bundle)
        }
        listenResult(this, "story_reply") { bundle ->
            getViewModel().processResult("story_reply", bundle)
        }
        listenResult(this, "result_button_settings") { bundle ->
            getViewModel().processResult("result_button_settings", bundle)
        }
        listenResult(this, "menu_delay") { bundle ->
            getViewModel().processResult("menu_delay", bundle)
        }
        listenResult(this, "menu_image") { bundle ->
            getViewModel().processResult("menu_image", bundle)
        }
        // Like every listenResult key, activate_flow is registered on the parent manager with this
        // fragment as the lifecycle owner.
        listenResult(this, "activate_flow") { bundle ->
            getViewModel().processResult("activate_flow", bundle)
        }
    }
}

/**
 * Registers [block] for the fragment result sent under [key]; it receives the result bundle only
 * (androidx setFragmentResultListener on this fragment's parent fragment manager).
 */
private fun listenResult(fragment: Fragment, key: String, block: (Bundle) -> Unit) {
    // The androidx extension ties the listener to the fragment's own lifecycle and delivers
    // results while the fragment is at least started. Registering the same key again on the next
    // onViewCreated replaces the earlier listener, and the request key is dropped before block
    // runs.
    fragment.setFragmentResultListener(key) { _, bundle -> block(bundle) }
}
