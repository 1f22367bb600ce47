/*
 * Drives a contacts-metrics screen that loads contacts page by page from ContactsMetricSource. The
 * helper collectors write contactsState, pageState and refreshPending, and builderState (exposed
 * read-only as builderStateRef) is rebuilt from the merged list. Init loads the first page and
 * logs an opened event, and onResume resets paging and reloads. Refresh and direction changes load
 * again with progress shown, and the other actions navigate.
 */
package app.automations2

import androidx.lifecycle.viewModelScope
import app.bridge2.PlanTier
import app.channels.events.CustomTabAction
import app.channels.events.DeeplinkAction
import app.channels.events.NavigationAction
import app.channels.systemfield.DeeplinkStrings
import app.contact.item.ContactItemVs
import app.contact.item.TaltaRo
import app.contactsmetrics.ContactsMetricSource
import app.flowops.emitTo
import app.flows.mapFlowLatest
import app.flows.transformFlow
import app.messaging.Limiter
import app.messaging.Loading
import app.messaging.NoLimit
import app.messaging.SubscriptionStatus
import paging.Direction
import app.tracking.AnalyticsTracker
import app.viewmodel.BaseViewModel
import automation.metrics.AutomationMetricKind
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAutomationBuilderTypeParam
import com.evrilin.design.value.formatResource
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoParams
import com.evrilin.ui.profile.base.presentation.UserProfileParams
import com.mobile.analytics.generated.AutomationAudience
import com.mobile.analytics.generated.AutomationStatisticTypeParam
import com.mobile.analytics.generated.NamespaceParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn

class TaltaRoViewModel(
    private val params: TaltaRoParams,
    private val repository: ContactsMetricSource,
    val mapper: PlanTier,
    analytics: AnalyticsTracker,
) : BaseViewModel(),
    ContactsActions {

    val builderState = MutableStateFlow(
        value = TaltaRo(
            type = params.type,
            items = Loading,
        ),
    )
    val builderStateRef: StateFlow<TaltaRo> = builderState

    /**
     * Holds every page loaded so far; onResume clears it before it reloads the first page.
     */
    val contactsState = MutableStateFlow(listOf<ContactItemVs>())

    /**
     * Limiter sent with the next request, replaced by each response; NoLimit before the first
     * response and after a resume.
     */
    val pageState = MutableStateFlow<Limiter>(NoLimit)

    var refreshPending = false

    init {
        loadContacts(false)
        val accountId = params.pageId.toAccountIdParam()
        val namespace = NamespaceParam(params.namespace)
        val builderType = params.builderType.toAutomationBuilderTypeParam()
        // This when is an expression, so it must cover every AutomationMetricKind, and a new kind
        // needs a branch here.
        val statisticType = when (params.type) {
            AutomationMetricKind.Clicks -> AutomationStatisticTypeParam.Clicks
            AutomationMetricKind.Runs -> AutomationStatisticTypeParam.Runs
            AutomationMetricKind.Emails -> AutomationStatisticTypeParam.Emails
        }
        analytics.track(AutomationAudience.OpenedEvent(accountId, namespace, statisticType, builderType))
    }

    /**
     * Opens the tapped contact's profile through a deeplink, passing a SimpleUser built from the
     * row with an Unknown subscription status.
     */
    override fun onAction(contact: ContactItemVs) {
        UserProfileParams(
            pageId = params.pageId,
            userId = User.Id(contact.contactId),
            user = SimpleUser(
                name = contact.name,
                avatarUrl = contact.avatarUrl,
                subscriptionStatus = SubscriptionStatus.Unknown,
            ),
        ).let { DeeplinkAction(DeeplinkStrings.userProfileFragment, it) }.let(router::navigate)
    }

    /**
     * Each call starts a new collection in viewModelScope. Responses are merged by a kind-0
     * ContactsRefreshCollector and handed to a ContactsEnabledUpdater with the same flag. Progress
     * is shown only when the load is user-initiated, and the emitted states go to a kind-1
     * collector.
     */
    private fun loadContacts(isUserInitiated: Boolean) {
        // The limiter is read once per call, so the request continues from whichever limiter the
        // last response stored.
        val limiter = pageState.value
        repository.metrics(
            pageId = params.pageId,
            statisticType = params.type,
            namespace = params.namespace,
            limiter = limiter,
        )
            .mapFlowLatest(
                ContactsRefreshCollector(
                    kind = 0,
                    viewModel = this,
                ),
            )
            .transformFlow(
                ContactsEnabledUpdater(
                    viewModel = this,
                    enabled = isUserInitiated,
                ),
            )
            .work(displayProgress = isUserInitiated)
            .emitTo(
                collector = ContactsRefreshCollector(
                    kind = 1,
                    viewModel = this,
                ),
            )
            .launchIn(viewModelScope)
    }

    override fun onNavigationIconClick() {
        R.string.href_evrilin_support
            .formatResource()
            .let { CustomTabAction(url = it) }
            .let(router::navigate)
    }

    override fun onRetry() {
        router.navigate(NavigationAction.DEFAULT)
    }

    /**
     * Returns true only after a response has stored a limiter other than NoLimit and no Loading is
     * pending. Right after init or onResume, pageState is NoLimit, so this returns false.
     */
    override fun isRefreshing(): Boolean = pageState.value != NoLimit && !refreshPending

    /**
     * Loads again with the stored limiter and shows progress; the response is merged into the
     * contacts already held.
     */
    override fun onRefresh3() {
        loadContacts(true)
    }

    /**
     * Opens the metrics info screen and starts no load.
     */
    override fun onRefresh() {
        DeeplinkAction(DeeplinkStrings.automationMetricsInfoFragment).let(router::navigate)
    }

    /**
     * The direction is not used; any change loads again with progress shown.
     */
    override fun onDirectionChanged(direction: Direction) {
        loadContacts(true)
    }

    override fun onResume() {
        // Reloads from the first page and without progress, and the results replace the contacts
        // already held.
        pageState.value = NoLimit
        contactsState.value = emptyList()
        // loadContacts reads pageState when it is called, so the reset above must come first or
        // the reload would continue from the old limiter.
        loadContacts(false)
    }
}
