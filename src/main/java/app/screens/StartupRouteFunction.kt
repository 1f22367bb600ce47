/*
 * Picks the first screen after launch and posts it to the AppLaunchViewModel's router. The
 * branches are checked in priority order: a forced update, then a Play Services warning, then the
 * main screen or a deeplink action. In those last two cases, a missing access token or page id
 * takes precedence.
 */
package app.screens

import android.net.Uri
import app.messaging.UpdateType
import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.Page
import deeplinks.DeeplinkContext
import settings.SettingsStorage

class StartupRouteFunction(
    private val receiver: AppLaunchViewModel,
) : suspend (Boolean, GooglePlayServicesStatus, String?, Page.Id?, Uri?) -> Unit {
    /**
     * The function-reference form AppLaunchViewModel builds: arity, flags, owner class, receiver,
     * name and JVM signature of launchInternal; only the receiver is kept.
     */
    constructor(arity: Int, flags: Int, owner: Class<*>, receiver: AppLaunchViewModel, name: String, signature: String) :
        this(receiver)

    override suspend operator fun invoke(
        needUpdate: Boolean,
        status: GooglePlayServicesStatus,
        accessToken: String?,
        currentPageId: Page.Id?,
        deeplink: Uri?,
    ) {
        with(receiver) {
            // The raw deeplink is resolved through preferenceStore; a null deeplink stays null and
            // leads to the normal start.
            val currentDeeplink = deeplink?.let(preferenceStore::resolve)

            if (needUpdate) {
                // Stored as "<first>:<second>"; anything else yields an update info without details
                val data = (pageStorage as SettingsStorage).prefs.getString("need_update_model")?.split(":")
                // "a:b" splits into two parts and fills the details, while "a:b:c" or a missing
                // key gives null details.
                val updateInfo = if (data != null && data.size == 2) AppUpdateInfo(UpdateType.HARD, data[0], data[1])
                else AppUpdateInfo(UpdateType.HARD, null, null)
                router.post(NeedUpdate(updateInfo))
            } else if (status != GooglePlayServicesStatus.SUCCESS && 0L == (pageStorage as SettingsStorage).prefs.getLong("google_play_services_seen_ts")) {
                // Reached for any status other than SUCCESS, but only while the stored
                // google_play_services_seen_ts is still 0.
                router.post(PlayServicesWarning(playServices.lazyStatus.value))
            } else if (currentDeeplink == null || currentDeeplink.context == DeeplinkContext.EMPTY) {
                // A deeplink whose context is EMPTY follows the same path as having no deeplink.
                if (accessToken == null) {
                    router.post(MissingSource)
                } else if (currentPageId == null) {
                    router.post(MissingPageId)
                } else {
                    router.post(Main(pageId = currentPageId))
                }
            } else {
                if (accessToken == null) {
                    router.post(MissingSource)
                } else if (currentPageId == null) {
                    router.post(MissingPageId)
                } else {
                    // The token and page id checks run first, so a deeplink never skips them.
                    router.post(currentDeeplink.action)
                }
            }
        }
    }
}
