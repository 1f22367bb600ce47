/*
 * Shows the web-based easy builder for a quick automation in a WebView and reacts to the messages
 * that page posts back. The deeplink params pick the mode: Create adds a campaign type query
 * parameter to the URL and ends on a success screen, while Edit adds the automation's namespace as
 * a path segment and simply goes back. Dependencies are injected in onAttach before the opened
 * event is tracked, so every later call can rely on the lateinit fields. Handled messages record
 * an analytics event, except close. They then invalidate the local automations store, navigate, or
 * show a snackbar. The permission update flow round-trips through the navigation result store,
 * keyed by the page id.
 */
package com.evrilin.ui.automations.syvotro.web

import android.content.Context
import android.net.Uri
import androidx.lifecycle.coroutineScope
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStore as AutomationsLocalStore
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessParams
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsParams
import com.mobile.analytics.generated.QuickAutomationTypeParam
import com.mobile.analytics.generated.WebSyvoTro
import config.EndpointConfig
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import app.di.AppVersion
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.evrilin.common.navigation.goBack
import com.evrilin.common.navigation.result.NavigationResultStore
import com.evrilin.ui.signin.permissions.update.instagram.UpdateIgPermissionsResult
import com.mobile.analytics.Analytics as AnalyticsTracker
import com.evrilin.ui.web.WebMessageBo.SyvoTro.ButtonBackClicked as BackClick
import com.evrilin.ui.web.WebMessageBo.SyvoTro as ButtonClick
import com.evrilin.ui.web.WebMessageBo.SyvoTro.ChangeFlowStatus as CloseClick
import app.webview.MessageEvent
import com.evrilin.ui.web.WebMessageBo.SyvoTro.SubmitError
import com.evrilin.ui.web.WebMessageBo.SyvoTro.SubmitSuccess
import com.evrilin.ui.web.WebMessageBo.SyvoTro.UpdateIgPermissions as UpdatePermissionsClick
import com.evrilin.ui.web.WebViewPageFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.di.appScopedInjector
import com.evrilin.common.navigation.deeplinkParams

class SyvoTroWebFragment : WebViewPageFragment() {
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = emptyList()

    /**
     * Assigned by the injector in onAttach, so reading this or the two fields below any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navigationResultStore: NavigationResultStore

    lateinit var automationsLocalStore: AutomationsLocalStore

    lateinit var analytics: AnalyticsTracker

    val extraQueryParameters = emptyList<Nothing>()

    /**
     * Decoded from the deeplink arguments, so it supplies the page id, the mode and the campaign
     * type.
     */
    private val params: SyvoTroWebParams by deeplinkParams<SyvoTroWebParams>()

    override fun getPageId(): Page.Id = params.pageId

    /**
     * True only for the Edit variant. NONE skips synchronization, so this should be read from one
     * thread only.
     */
    private val isEdit by lazy(LazyThreadSafetyMode.NONE) { params is SyvoTroWebParams.Edit }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies come from the hosting activity's component
        appScopedInjector.inject(this)

        // Must come after injection because it uses analytics and resolves both lazy values for
        // the first time.
        trackOpenScreenEvent()

        // Registered in onAttach and bound to the lifecycle scope, so collection ends when the
        // lifecycle is destroyed. The update-permissions screen (opened below with this page's
        // params) saves its result under the params' key: Success reloads the page, Cancel goes back.
        navigationResultStore.observe(UpdateIgPermissionsParams(getPageId()).resultKey)
            .filterIsInstance<UpdateIgPermissionsResult>()
            .onEach { result ->
                when (result) {
                    UpdateIgPermissionsResult.Success -> refreshPage()
                    UpdateIgPermissionsResult.Cancel -> navigate(GlobalNavigationAction.Back)
                }
            }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * Example: the Create variant with a key of "x" yields .../easy-builder?campaign_type=x, and
     * the Edit variant with namespace "abc" yields .../easy-builder/abc.
     */
    override fun buildUrl(builder: Uri.Builder): Uri {
        val result = builder.appendPath(pathSegment)

        // Both branches are needed because the sealed class makes this when exhaustive, and any
        // new variant must be given a URL shape here.
        when (val p = params) {
            is SyvoTroWebParams.Create -> result.appendQueryParameter(campaignTypeParam, quickAutomationType)
            is SyvoTroWebParams.Edit -> result.appendPath(p.namespace)
        }

        return result.build()
    }

    override fun onMessageReceived(event: MessageEvent) {
        // Messages that are not SyvoTro messages are ignored.
        when (event) {
            is ButtonClick -> {
                when (event) {
                    BackClick -> {
                        analytics.track(
                            WebSyvoTro.Back.ClickedEvent(
                                accountIdParam = getPageId().toAccountIdParam(),
                                isEditParam = isEdit.toIsEditParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )

                        goBack(findNavController())
                    }

                    SubmitSuccess -> {
                        analytics.track(
                            WebSyvoTro.Submit.SuccessEvent(
                                accountIdParam = getPageId().toAccountIdParam(),
                                isEditParam = isEdit.toIsEditParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )

                        // The store is invalidated before leaving on both the Create and Edit
                        // paths, matching the close branch.
                        automationsLocalStore.invalidate()

                        // Only the Create mode opens the success screen. In that case the builder
                        // is left through a deeplink rather than being popped, while Edit returns
                        // to the previous screen.
                        if (params is SyvoTroWebParams.Create) {
                            // This local name shadows the fragment's params. The condition above
                            // still reads the property, and the payload is built from the page id
                            // and automation type.
                            val params = SyvoTroSuccessParams(
                                pageId = params.pageId,
                                automationType = quickAutomationType
                            )
                            navigate(
                                GlobalNavigationAction.Deeplink(GlobalDeeplinks.SyvoTroSuccess, params, true)
                            )
                        } else {
                            goBack(findNavController())
                        }
                    }

                    // Records no analytics event, unlike back, but invalidates the store before
                    // leaving.
                    CloseClick -> {
                        automationsLocalStore.invalidate()
                        goBack(findNavController())
                    }

                    UpdatePermissionsClick -> {
                        analytics.track(
                            WebSyvoTro.UpdatePermissionsEvent(
                                accountIdParam = getPageId().toAccountIdParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )
                        // The result key is derived from these params, which are identical to the
                        // ones observed in onAttach, so Success or Cancel reaches that collector.
                        val params = UpdateIgPermissionsParams(getPageId())
                        navigate(
                            GlobalNavigationAction.Deeplink(GlobalDeeplinks.UpdateIgPermissions, params)
                        )
                    }

                    is SubmitError -> {
                        // The error's contents are not read. The user only gets a generic
                        // unknown-error snackbar, and the builder stays open.
                        analytics.track(
                            WebSyvoTro.Submit.ErrorEvent(
                                accountIdParam = getPageId().toAccountIdParam(),
                                isEditParam = isEdit.toIsEditParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )

                        navigate(
                            GlobalNavigationAction.Snackbar(TextViewBinder.formatResource(R.string.unknown_error))
                        )
                    }
                }
            }
            else -> {}
        }
    }

    private fun trackOpenScreenEvent() {
        analytics.track(
            WebSyvoTro.OpenedEvent(
                accountIdParam = getPageId().toAccountIdParam(),
                isEditParam = isEdit.toIsEditParam(),
                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
            )
        )
    }

    /**
     * This is the one string used for both the query parameter and every analytics event. Create
     * derives it from the object's key, while Edit already stores it as a string.
     */
    private val quickAutomationType: String by lazy(LazyThreadSafetyMode.NONE) {
        when (val p = params) {
            is SyvoTroWebParams.Create -> p.campaignType.key
            is SyvoTroWebParams.Edit -> p.campaignType
        }
    }

    companion object {
        private const val pathSegment = "easy-builder"
        private const val campaignTypeParam = "campaign_type"
    }
}
