/*
 * Declares the contract for a channels screen's view model. It exposes rendered channel items and
 * actions wrapped in Event as LiveData. It also takes user and page identifiers, plus callbacks
 * for item gestures, loaded channels and opt-in sources, the opt-in info button, menu picks and
 * confirmation results. The three constants are string keys naming the menu and the two
 * confirmation flows.
 */
package com.evrilin.ui.profile.channels.base.presentation

import androidx.lifecycle.LiveData
import com.evrilin.design.base.ItemVs
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.action.Action
import com.evrilin.ui.confirmation.presentation.ConfirmationResult
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo
import com.evrilin.util.Event

/**
 * The three keys are distinct strings, so the menu and the two confirmations can be told apart by
 * key.
 */
const val RESULT_MENU = "channel_menu"
const val RESULT_CONFIRM_EDIT_CHANNEL = "confirm_channel_edit"
const val RESULT_CONFIRM_UNSUBSCRIBE_CHANNEL = "confirm_unsubscribe"

interface ChannelsViewModel {

    val channels: LiveData<List<ItemVs>>
    val actions: LiveData<Event<Action>>

    /**
     * A mutable flag in the contract, so callers may read and write it.
     */
    var channelsAffected: Boolean

    fun setChannelParams(userId: User.Id, pageId: Page.Id)

    fun onChannelClicked(channel: ChannelBo)

    fun onChannelLongClicked(channel: ChannelBo)

    fun onChannelRightIconClicked(channel: ChannelBo)

    fun onChannelsLoad(channels: List<ChannelBo>)

    fun onOptInSourceLoad(source: OptInSourceBo)

    fun onOptInInfoClicked()

    fun onMenuItemSelected(action: Action)

    fun onUnsubscribeChannelConfirmationResult(action: Action)

    fun onEditChannelConfirmation(result: ConfirmationResult)
}
