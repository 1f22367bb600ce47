/*
 * Copies a page's push notification settings into the local database when invoked. The settings
 * are flattened into six booleans, which are passed to a PageNotificationUpdate together with the
 * page id. That update is then performed on the database behind the page DAO.
 */
package app.coroutines

import com.evrilin.domain.entity.Page
import app.conversation4.PageDaoImpl
import app.conversation4.PageNotificationUpdate
import app.image.transition.DbHelper
import notificationsettings.PushNotificationSettings

class ThreadSettingsLambda(private val service: PageStore, private val pageId: Page.Id, private val settings: PushNotificationSettings) {

    suspend operator fun invoke() {
        val pageDao = service.queue.pageDao()
        val notificationSettings = settings.notificationSettings
        // This flag is derived rather than read: it is true if either thread option is on, so
        // unassigned off and assigned-to-me on gives true.
        val threadEnabled = notificationSettings.thread.isUnassignedEnabled || notificationSettings.thread.isAssignedToMeEnabled
        val assignedToMeEnabled = notificationSettings.thread.isAssignedToMeEnabled
        val unassignedEnabled = notificationSettings.thread.isUnassignedEnabled
        // Comes from the outer settings' isEnabled, not from the nested notificationSettings like
        // the other flags.
        val notifyAdminsEnabled = settings.isEnabled
        val automationStatsEnabled = notificationSettings.isAutomationStatsEnabled
        val recommendationsEnabled = notificationSettings.isRecommendationsEnabled
        // Arguments are positional, so their order must match the PageNotificationUpdate
        // constructor exactly.
        val operation = PageNotificationUpdate(
            threadEnabled,
            assignedToMeEnabled,
            unassignedEnabled,
            notifyAdminsEnabled,
            automationStatsEnabled,
            recommendationsEnabled,
            pageId
        )
        // The cast is done here only to reach the database; a DAO that is not a PageDaoImpl
        // throws.
        DbHelper.perform((pageDao as PageDaoImpl).database, false, true, operation)
    }
}
