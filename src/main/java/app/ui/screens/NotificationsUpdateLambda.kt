/*
 * On each invocation, passes a notification CheckPermission request to the view model and starts a
 * DispatchFlow that collects the polling info in the view model's scope.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.chat.compose.DispatchFlow
import app.livechat.ui.CheckPermission
import app.livechat.ui.PermissionType
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.launchIn

class NotificationsUpdateLambda(val viewModel: HomeViewModel) : suspend (Page) -> Unit {

    /**
     * The page argument is not used.
     */
    override suspend fun invoke(page: Page) {
        viewModel.notificationsUpdate.l(CheckPermission(PermissionType.NOTIFICATIONS))

        // Each call launches another collection job, and viewModelScope cancels it when the view
        // model is cleared.
        DispatchFlow(
            ListFactoryHolder(viewModel.pollingInfo, 1),
            StoriesListLambda(viewModel, null),
            17,
        ).launchIn(viewModel.viewModelScope)
    }
}
