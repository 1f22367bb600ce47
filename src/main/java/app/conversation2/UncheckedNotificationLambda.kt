/*
 * Records each permission status in the presenter's state, and when the status is UNCHECKED it
 * first sends a notifications permission check through the presenter's scope.
 */
package app.conversation2

import app.livechat.ui.CheckPermission
import app.livechat.ui.PermissionType
import app.permission2.PermissionStatus

internal class UncheckedNotificationLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        mode: PermissionStatus,
    ) {
        if (mode == PermissionStatus.UNCHECKED) {
            presenter.scope.send(CheckPermission(PermissionType.NOTIFICATIONS))
        }
        // This runs for every status, UNCHECKED included, after any check request has been sent.
        presenter.state.permissionStatus.value = mode
    }

}
