/*
 * Once a Facebook page is connected, links the Facebook channel to the presenter's account id if
 * there is one, then passes a BackWithResultAction keyed "fb_page_connection" to actions.M,
 * carrying the page id, name and avatar.
 */
package app.connect.facebook

import app.channels.events.BackWithResultAction
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.signin.connect.facebook.domain.FacebookConnectionBo
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult

internal class ConnectFacebookResultSender(
    private val viewModel: ConnectFacebookPagePresenter,
    private val pageName: String,
    private val avatarUrl: String,
) {

    suspend operator fun invoke(connectionBo: FacebookConnectionBo) {
        // With a null accountId no channel is linked, but the result action is still passed on.
        viewModel.params.accountId?.let { accountId ->
            viewModel.pageRepository.linkChannel(accountId, ChannelId.Facebook)
        }

        viewModel.actions.M(
            BackWithResultAction(
                "fb_page_connection",
                ConnectFacebookResult(
                    connectionBo.pageId,
                    pageName,
                    avatarUrl,
                )
            )
        )
    }
}
