/*
 * Handles the profile overflow menu and the result that confirms data deletion. A click on
 * show_options sends an event carrying a one-item custom menu under the tag "user_profile_menu";
 * its only entry is UserProfileAction.DeleteUserData. UserProfileResultHandler kind 3 reads its
 * result under that same key. onFragmentResult ignores both its key and its bundle and always
 * starts the deletion. It wraps the repository's delete flow with success and error handlers,
 * shows modal progress when collection starts, and launches the flow.
 */
package app.profile2

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.compose.support.ConsumableEvent
import app.flow8.doOnStart
import app.flow8.withResultHandler
import app.livedata.sendEvent
import com.evrilin.R
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.typeTitle
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.base.presentation.UserProfileAction
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import kotlinx.coroutines.flow.launchIn
import p.t2_2

class UserProfileMenuListener(val fragment: UserProfileFragment) : FragmentResultListener, t2_2 {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val viewModel = fragment.viewModel
        val deletion = viewModel.userDataRepository.deleteUserData(viewModel.pageId, viewModel.userId)
        // Collection runs in viewModelScope, so it is not tied to the fragment's view but is
        // cancelled when the view model is cleared.
        viewModel.collectWithErrors(
            withResultHandler(UserDataDeletedHandler(viewModel, null), deletion),
            DeleteUserDataErrorHandler(viewModel, null)
        )
            .doOnStart { viewModel.mutablePageLiveData.value = ConsumableEvent(GlobalAction.ShowModalProgress) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The method returns true only for show_options, which marks that click as handled; every
        // other item returns false.
        when (item.itemId) {
            R.id.show_options -> {
                val viewModel = fragment.viewModel
                // The same red colour is used both as iconTint and to tint the delete icon image.
                val tint = R.color.branded_red_300
                viewModel.sendEvent(AudienceViewModel(CustomMenuArgs(
                    menuTag = "user_profile_menu",
                    items = listOf(TextWithIconItemVs(
                        id = UserProfileAction.DeleteUserData,
                        titleFormatArgs = typeTitle(R.string.user_profile_menu_delete_data),
                        iconTint = tint,
                        icon = ImageValues.ofTinted(tint, R.drawable.ic_delete_forever)
                    ))
                )))
                return true
            }
        }
        return false
    }
}
