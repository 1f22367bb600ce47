/*
 * Handles the first page that arrives for a conversation. A Facebook page whose caption status is
 * Error produces a refresh-permissions empty state, and any other page sets pendingState to the
 * initial message id. Every call then stores the page, so later pages only replace it.
 */
package app.livechat.conversation

import app.emptystate.EmptyStateModel
import app.emptystate.view.EmptyVs
import button.PrimaryVariantColors
import button.TextButtonVs
import app.ui.result.Error
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel

suspend fun pageCaptionStatus(page: Page, presenter: ConversationViewModel) {
    // Only the first call acts, because presenter.page stays null until the assignment at the end.
    if (presenter.page == null) {
        if (page.captionStatus == Page.CaptionStatus.Error && presenter.channelId == ChannelId.Facebook) {
            // Pages that can refresh permission get a primary button; otherwise the state shows
            // the not-admin subtitle and no button.
            val emptyVs = if (page.channels.fb.canRefreshPermission) EmptyVs(
                EmptyStateModel.REFRESH_PERMISSIONS,
                ImageValues.ofDrawable(R.drawable.img_no_permissions),
                title = TextViewBinder.formatResource(R.string.title_refresh_permissions),
                subtitle = TextViewBinder.formatResource(R.string.subtitle_refresh_permissions),
                button = TextButtonVs(
                    text = TextViewBinder.formatResource(R.string.btn_refresh_permissions),
                    colors = PrimaryVariantColors.primary
                )
            ) else {
                EmptyVs(
                    EmptyStateModel.REFRESH_PERMISSIONS,
                    ImageValues.ofDrawable(R.drawable.img_no_permissions),
                    title = TextViewBinder.formatResource(R.string.title_refresh_permissions),
                    subtitle = TextViewBinder.formatResource(R.string.subtitle_refresh_permissions_not_admin)
                )
            }
            // The empty state is published through audioStateFlow, wrapped in Error.
            presenter.audioStateFlow.value = Error(emptyVs)
        } else {
            presenter.pendingState.set(presenter.initialMessageId)
        }
    }
    presenter.page = page
}
