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
import app.channels.systemfield.DeeplinkStrings
import app.di.AppVersion
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.channels.events.DeeplinkAction
import app.channels.events.SnackbarAction
import com.evrilin.common.navigation.result.NavigationResultStore
import results.ResultKey
import com.mobile.analytics.Analytics as AnalyticsTracker
import app.util3.AppUtils
import webview.BackClick
import webview.ButtonClick
import webview.CloseClick
import app.webview.MessageEvent
import webview.SubmitError
import webview.SubmitSuccess
import webview.UpdatePermissionsClick
import app.webview.WebViewFragmentBase
import com.evrilin.di.appScopedInjector
import com.evrilin.common.navigation.deeplinkParams

class SyvoTroWebFragment : WebViewFragmentBase() {
    lateinit var navigationResultStore: NavigationResultStore

    lateinit var automationsLocalStore: AutomationsLocalStore

    lateinit var analytics: AnalyticsTracker

    /**
     * The URL gets no query parameters beyond those added in buildUrl.
     */
    val extraQueryParameters = emptyList<Nothing>()

    private val params: SyvoTroWebParams by deeplinkParams<SyvoTroWebParams>()

    override val pageId: Page.Id
        get() = params.pageId

    /**
     * Computed once. With LazyThreadSafetyMode.NONE there is no locking, so concurrent first reads
     * are not guarded.
     */
    private val isEdit by lazy(LazyThreadSafetyMode.NONE) { params is SyvoTroWebParams.Edit }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies come from the hosting activity's component
        appScopedInjector.inject(this)

        // Must run after analytics is assigned above. It fires on every attach, not once per
        // screen.
        trackOpenScreenEvent()

        // Registered in onAttach and bound to the lifecycle scope, so collection ends when the
        // lifecycle is destroyed. Only SyvoTro results with result == true purge this page's
        // cached automations, so the list reloads.
        navigationResultStore.getNavResultFlow()
            .filterIsInstance<ResultKey.SyvoTro>()
            .onEach { key ->
                if (key.result) {
                    asyncCommand { barrier ->
                        automationsLocalStore.purge(pageId)
                            .wrap(barrier)
                            .subscribe()
                    }
                }
            }
            .launchIn(lifecycle.coroutineScope)
    }

    override fun buildUrl(builder: Uri.Builder): Uri {
        val result = builder.appendPath(pathSegment)

        // Create adds the type as a query, e.g. ".../easy-builder?campaign_type=<key>". Edit adds
        // the namespace as a second path segment, e.g. ".../easy-builder/<namespace>".
        when (val p = params) {
            is SyvoTroWebParams.Create -> result.appendQueryParameter(campaignTypeParam, quickAutomationType)
            is SyvoTroWebParams.Edit -> result.appendPath(p.namespace)
        }

        return result.build()
    }

    override fun attachBridge(event: MessageEvent) {
        // Only ButtonClick subtypes are handled. Every other MessageEvent is ignored.
        when (event) {
            is ButtonClick -> {
                when (event) {
                    BackClick -> {
                        analytics.track(
                            WebSyvoTro.Back.ClickedEvent(
                                accountIdParam = pageId.toAccountIdParam(),
                                isEditParam = isEdit.toIsEditParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )

                        AppUtils.handleBackPress(this, findNavController())
                    }

                    // The loading flag is cleared before leaving. A new automation goes to the
                    // success screen, while an edit just pops back.
                    SubmitSuccess -> {
                        analytics.track(
                            WebSyvoTro.Submit.SuccessEvent(
                                accountIdParam = pageId.toAccountIdParam(),
                                isEditParam = isEdit.toIsEditParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )

                        automationsLocalStore.setNotLoading()

                        if (params is SyvoTroWebParams.Create) {
                            // Inside the initializer, params still refers to the fragment
                            // property, because the new local is not yet in scope.
                            val params = SyvoTroSuccessParams(
                                pageId = params.pageId,
                                quickAutomationType = quickAutomationType
                            )
                            AppUtils.handleNavEvent(
                                this,
                                DeeplinkAction(DeeplinkStrings.syvoTroSuccess, params, true)
                            )
                        } else {
                            AppUtils.handleBackPress(this, findNavController())
                        }
                    }

                    // No analytics event is sent here, unlike Back. The loading flag is still
                    // cleared.
                    CloseClick -> {
                        automationsLocalStore.setNotLoading()
                        AppUtils.handleBackPress(this, findNavController())
                    }

                    UpdatePermissionsClick -> {
                        // This event has no isEdit field, unlike the other events.
                        analytics.track(
                            WebSyvoTro.UpdatePermissionsEvent(
                                accountIdParam = pageId.toAccountIdParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )
                        val params = UpdateIgPermissionsParams(pageId)
                        AppUtils.handleNavEvent(
                            this,
                            DeeplinkAction(DeeplinkStrings.updateIgPermissions, params)
                        )
                    }

                    is SubmitError -> {
                        analytics.track(
                            WebSyvoTro.Submit.ErrorEvent(
                                accountIdParam = pageId.toAccountIdParam(),
                                isEditParam = isEdit.toIsEditParam(),
                                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
                            )
                        )

                        AppUtils.handleNavEvent(
                            this,
                            SnackbarAction(TextViewBinder.formatResource(R.string.unknown_error))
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
                accountIdParam = pageId.toAccountIdParam(),
                isEditParam = isEdit.toIsEditParam(),
                automationTypeParam = QuickAutomationTypeParam(quickAutomationType)
            )
        )
    }

    /**
     * The same string feeds both the URL query and every analytics event. Create maps its typed
     * campaign to its key, while Edit already holds a raw string.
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
