/*
 * Rebuilds the connect screen from the latest channel list and invite content. Each call publishes
 * the list items, then chooses the action button state, then logs a summary of the channels shown.
 */
package app.connect.howto

import authanalytics.AuthorizationAnalytics
import authanalytics.AuthorizationTab
import channel.ChannelStatusUtils
import channel.ConnectChannel
import app.chat.status.ConnectedAccount
import com.bumptech.glide.f_2
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelUiMapper
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel
import app.collections2.AppUtils
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.NoContent

class ConnectChannelStateLambda(
    private val viewModel: ConnectChannelViewModel,
) : suspend (List<ConnectChannel>, ContentBase) -> Unit {
    override suspend fun invoke(channels: List<ConnectChannel>, content: ContentBase) {
        // An empty channel list or NoContent yields only the list decoration; channels are mapped
        // one to one only when the list is non-empty and some content is present.
        viewModel.items.k(
            f_2.B(
                if (channels.isEmpty()) AppUtils.singletonListOf(ConnectChannelViewModel.listDecoration)
                else if (content == NoContent) AppUtils.singletonListOf(ConnectChannelViewModel.listDecoration)
                else channels.map { ConnectChannelUiMapper.mapChannel(it) },
                ConnectChannelViewModel.headerState,
            )
        )

        // While isFeatureEnabled is false, any connected channel enables Continue. Otherwise an
        // AcceptInviteEvent picks AlreadyHaveAccount when addAnotherPage is false and plain
        // Continue when it is true, and anything else gives null. While the feature is enabled the
        // state is always null. The Boolean cast throws if addAnotherPage holds another type.
        viewModel.navigationEvents.k(
            if (!viewModel.isFeatureEnabled) when {
                channels.any { it.status is ConnectedAccount } -> ConnectChannelUiMapper.buttonContinue.copy(isEnabled = true)
                content is AcceptInviteEvent<*> ->
                    if (!(content.addAnotherPage as Boolean)) ConnectChannelUiMapper.buttonAlreadyHaveAccount
                    else ConnectChannelUiMapper.buttonContinue
                else -> null
            } else {
                null
            }
        )

        AuthorizationAnalytics.trackChannelsShown(
            viewModel.tracker,
            AuthorizationTab.AUTHORIZATION,
            ChannelStatusUtils.summarize(channels),
        )
    }
}
