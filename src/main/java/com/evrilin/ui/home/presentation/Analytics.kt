/*
 * Extension functions on Analytics that turn home-tab actions into tracked events. Each one builds
 * exactly one event object, always tags it with the page id converted through toAccountIdParam,
 * adds any action-specific parameters and passes it to trackEvent. Events come from two sources:
 * the generated Home tree, which is imported, and the event package's Home. The second is written
 * fully qualified because the two names clash. A private mapper at the end turns a Syvotro
 * covered-area selection into the post-preselection parameter.
 */
package com.evrilin.ui.home.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAutomationBuilderTypeParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.AutomationTypeParam
import com.mobile.analytics.generated.EnabledPushTypesParam
import com.mobile.analytics.generated.Home
import com.mobile.analytics.generated.IsSystemNotificationsEnabledParam
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.event.PostPreselectionParam

fun Analytics.trackHomeOpened(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Home.OpenedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * Reports the system notification switch next to the page's enabled push types. Every enabled
 * setting adds its fixed string, always in the same order, and listOfNotNull drops the disabled
 * ones. For example, with only notifyAdmin and recommendations on, the list is ["notify_admin",
 * "recommendations"]. With nothing on, the list is empty.
 */
fun Analytics.trackHomePushSettings(page: Page, notificationsEnabledInSystem: Boolean) {
    trackEvent(
        Home.PushSettingsInfoEvent(
            page.id.toAccountIdParam(),
            IsSystemNotificationsEnabledParam(notificationsEnabledInSystem),
            EnabledPushTypesParam(
                listOfNotNull(
                    if (page.notificationSettings.thread.isAssignedToMeEnabled) "new_messages_assigned_to_me" else null,
                    if (page.notificationSettings.thread.isUnassignedEnabled) "new_messages_unassigned" else null,
                    if (page.notifyAdmin) "notify_admin" else null,
                    if (page.notificationSettings.isAutomationStatsEnabled) "automation_result" else null,
                    if (page.notificationSettings.isRecommendationsEnabled) "recommendations" else null
                )
            )
        )
    )
}

fun Analytics.trackWelviRixChannelClicked(pageId: Page.Id) {
    trackEvent(
        com.mobile.analytics.event.Home.ConnectChannel.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHomeExploreTemplatesClicked(pageId: Page.Id) {
    trackEvent(
        Home.TemplatesBanner.GoToTemplates.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * Channel and automation type are hard-wired to Instagram and Comment_post, so only the page and
 * the covered area vary. A null selection is allowed and is tracked as PostPreselectionParam.None.
 */
fun Analytics.trackSyvoTroCgtClicked(pageId: Page.Id, coveredArea: SyvoTroConfigCgtBo.CoveredArea.Selection?) {
    trackEvent(
        com.mobile.analytics.event.Home.SyvoTro.ClickedEvent(
            pageId.toAccountIdParam(),
            ChannelId.Instagram.toChannelParam(),
            AutomationTypeParam.Comment_post,
            coveredArea.toPostPreselectionParam()
        )
    )
}

/**
 * Differs from trackHomeRecentAutomationsFlowClicked only in the event class. The namespace string
 * goes into NamespaceParam as is.
 */
fun Analytics.trackHomeRecentAutomationsSyvoTroFlowClicked(pageId: Page.Id, namespace: String) {
    trackEvent(
        Home.RecentAutomations.SyvoTro.Flow.ClickedEvent(
            pageId.toAccountIdParam(),
            NamespaceParam(namespace)
        )
    )
}

fun Analytics.trackHomeRecentAutomationsFlowClicked(pageId: Page.Id, namespace: String) {
    trackEvent(
        Home.RecentAutomations.Flow.ClickedEvent(
            pageId.toAccountIdParam(),
            NamespaceParam(namespace)
        )
    )
}

fun Analytics.trackHomeRecentAutomationsItemMenuClicked(pageId: Page.Id) {
    trackEvent(
        Home.RecentAutomations.Item.RightIcon.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHomeRecentAutomationsDuplicateClicked(pageId: Page.Id) {
    trackEvent(
        Home.RecentAutomations.Duplicate.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * The builder type is reported through toAutomationBuilderTypeParam, so edits from different
 * builders can be told apart.
 */
fun Analytics.trackHomeRecentAutomationsEditClicked(pageId: Page.Id, builderType: BuilderType) {
    trackEvent(
        Home.RecentAutomations.Edit.ClickedEvent(
            pageId.toAccountIdParam(),
            builderType.toAutomationBuilderTypeParam()
        )
    )
}

fun Analytics.trackHomeRecentAutomationsRenameClicked(pageId: Page.Id) {
    trackEvent(
        Home.RecentAutomations.Rename.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHomeRecentAutomationsDeleteClicked(pageId: Page.Id) {
    trackEvent(
        Home.RecentAutomations.Delete.ClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}

/**
 * Declared on a nullable receiver, so the else branch catches null as well as any other selection
 * and yields None. SpecificPost and NextPost both collapse to Post, so analytics cannot tell them
 * apart.
 */
private fun SyvoTroConfigCgtBo.CoveredArea.Selection?.toPostPreselectionParam(): PostPreselectionParam {
    return when (this) {
        SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost -> PostPreselectionParam.All_posts
        SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> PostPreselectionParam.Post
        SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost -> PostPreselectionParam.Post
        else -> PostPreselectionParam.None
    }
}
