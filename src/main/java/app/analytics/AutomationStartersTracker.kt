/*
 * Reports, once per distinct content, that each of three home sections was shown: recent
 * automations, create-your-own starters and templates. updateFromSections takes the item ids from
 * the first section of each kind in a mixed list and passes a state to the matching track method.
 * Each track method compares that state with the last one it sent for the same section. Only when
 * they differ does it send a shown event with the account id and then store the state, so repeated
 * equal updates emit nothing.
 */
package app.analytics

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.AvailableCreateownAutomationstartersListParam
import com.mobile.analytics.generated.AvailableRecentListParam
import com.mobile.analytics.generated.AvailableTemplatesAutomationstartersListParam
import com.mobile.analytics.generated.ErrorLoadingParam
import com.mobile.analytics.generated.Home
import home.items.CreateYourOwnItemVs
import home.items.UseTemplateItemVs
import ui.items.RecentSection
import tracking.AnalyticsTracker

class AutomationStartersTracker(
    private val analytics: AnalyticsTracker,
    id: Page.Id,
) {

    /**
     * Converted once from the page id and reused in every event.
     */
    private val accountId: AccountIdParam = id.toAccountIdParam()
    private var recentState: SectionShownState? = null
    private var createOwnState: SectionShownState? = null
    private var templatesState: SectionShownState? = null
    private val recentItems = mutableSetOf<Any>()
    private val templateItems = mutableSetOf<Any>()
    private val createOwnItems = mutableSetOf<Any>()

    /**
     * An absent or empty section yields null ids and is skipped, so the stored state for that
     * section is kept rather than cleared.
     */
    fun updateFromSections(sections: List<Any>) {
        // --- Recent Automations ---
        val recentIds = sections.filterIsInstance<RecentSection>()
            .firstOrNull()?.items?.map { it.id }
            ?.takeIf { it.isNotEmpty() }

        var recentState: SectionShownState? = null
        if (recentIds != null) {
            // Every state built here has the error-loading flag set to false.
            recentState = SectionShownState(recentIds, false)
        }
        recentState?.let { trackRecentShown(it) }

        // --- Create Own Automation ---
        val createOwnIds = sections.filterIsInstance<CreateYourOwnItemVs>()
            .firstOrNull()?.items?.map { it.id.toString() }
            ?.takeIf { it.isNotEmpty() }

        var createOwnState: SectionShownState? = null
        if (createOwnIds != null) {
            createOwnState = SectionShownState(createOwnIds, false)
        }
        createOwnState?.let { trackCreateOwnShown(it) }

        // --- Templates ---
        val templatesIds = sections.filterIsInstance<UseTemplateItemVs>()
            .firstOrNull()?.cards?.map { it.id.toString() }
            ?.takeIf { it.isNotEmpty() }

        var templatesState: SectionShownState? = null
        if (templatesIds != null) {
            templatesState = SectionShownState(templatesIds, false)
        }
        templatesState?.let { trackTemplatesShown(it) }
    }

    fun trackRecentShown(state: SectionShownState) {
        // An equal last-sent state suppresses the event; the field is written only after track
        // returns, so a throwing track leaves it unchanged and the next call tries again.
        if (recentState == state) return
        val param = AvailableRecentListParam(state.ids)
        val errParam = ErrorLoadingParam(state.isErrorLoading)
        analytics.track(Home.RecentAutomations.ShownEvent(accountId, param, errParam))
        recentState = state
    }

    fun trackTemplatesShown(state: SectionShownState) {
        if (templatesState == state) return
        val param = AvailableTemplatesAutomationstartersListParam(state.ids)
        val errParam = ErrorLoadingParam(state.isErrorLoading)
        analytics.track(Home.TemplatesAutomations.ShownEvent(accountId, param, errParam))
        templatesState = state
    }

    fun trackCreateOwnShown(state: SectionShownState) {
        if (createOwnState == state) return
        val param = AvailableCreateownAutomationstartersListParam(state.ids)
        val errParam = ErrorLoadingParam(state.isErrorLoading)
        analytics.track(Home.CreateOwnAutomation.ShownEvent(accountId, param, errParam))
        createOwnState = state
    }
}
